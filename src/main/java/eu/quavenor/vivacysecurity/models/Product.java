/*
 * Product record whose fields Gson fills from the named JSON keys, alongside Model's code and
 * description. Product$$Parcelable writes and reads all nine fields in a fixed order.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product extends Model {

	@Expose
	@SerializedName("bestbefore")
	public long bestBefore;

	@Expose
	@SerializedName("product_doc")
	public String productDoc;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("nid")
	public int nId;

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("media")
	public String media;

	@Expose
	@SerializedName("name_media")
	public String name_media;

}
