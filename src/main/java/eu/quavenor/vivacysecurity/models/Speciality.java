/*
 * Speciality option with an id, a title and an isOther flag that may be null. The nested List
 * wraps the specialities JSON array together with Model's code and description, and toString
 * returns the title for display.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Speciality {
	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("title")
	public String title;

	@Expose
	@SerializedName("isOther")
	public Boolean isOther;

	public static class List extends Model {
		@Expose
		@SerializedName("specialities")
		private java.util.List<Speciality> specialities;


		public java.util.List<Speciality> getSpecialities() {
			return specialities;
		}
	}


	@Override
	public String toString() {
		return title;
	}
}
