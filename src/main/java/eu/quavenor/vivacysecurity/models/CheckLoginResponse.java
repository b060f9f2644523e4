/*
 * Response that adds a login string, read from the JSON key login, to Model's fields.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckLoginResponse extends Model {
	@Expose
	@SerializedName("login")
	public String login;
}
