/*
 * Response that adds a boolean from the JSON key message_saved to Model's code and description.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageSaved extends Model {
	@Expose
	@SerializedName("message_saved")
	public boolean messageSaved;
}
