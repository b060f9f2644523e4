/*
 * User account mapped from JSON, where a userId of -1 means no id has been assigned. copyFrom
 * overwrites this object's profile fields from another User, and hasUserId tests the id.
 */
package eu.quavenor.vivacysecurity.models;

import android.content.ContentValues;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User extends Model {
	@Expose
	@SerializedName("user_id")
	public int userId = -1;
	@Expose
	@SerializedName("name")
	public String name;
	@Expose
	@SerializedName("firstname")
	public String firstname;
	@Expose
	@SerializedName("email")
	public String email;
	public String password;
	@Expose
	@SerializedName("speciality")
	public String speciality;
	@Expose
	@SerializedName("other_speciality")
	public String otherSpeciality;

	/**
	 * Copies every field, including password, but not code or description; user must not be
	 * null.
	 */
	public void copyFrom(User user) {
		Log.d(ContentValues.TAG, " set user");
		Log.d(ContentValues.TAG, " user " + user.name);
		this.userId = user.userId;
		this.name = user.name;
		this.firstname = user.firstname;
		this.email = user.email;
		password = user.password;
		this.speciality = user.speciality;
		this.otherSpeciality = user.otherSpeciality;
	}

	/**
	 * Any id of zero or more counts, so 0 gives true and the default -1 gives false.
	 */
	public boolean hasUserId() {
		return userId >= 0;
	}
}
