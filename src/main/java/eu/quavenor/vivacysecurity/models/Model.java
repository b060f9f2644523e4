/*
 * Package-private base that gives every subclass response a code, which is zero unless set, and a
 * description.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

abstract class Model {
	@Expose
	@SerializedName("code")
	public int code = 0;

	@Expose
	@SerializedName("description")
	public String description;
}
