/*
 * Scan records mapped from JSON, with a nested List that wraps the scanList array plus Model's
 * status fields. compareTo orders scans newest first by createdAt, read as an integer, and
 * toString returns productName.
 */
package eu.quavenor.vivacysecurity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scan implements Comparable {
    @Expose
    @SerializedName("created")
    public String createdAt;

    @Expose
    @SerializedName("no_lot")
    public String lotNumber;

    @Expose
    @SerializedName("date_peremption")
    public String expiryDate;

    @Expose
    @SerializedName("code_rfid")
    public String codeRfid;

    @Expose
    @SerializedName("product_name")
    public String productName;

    public static class List extends Model {
        @Expose
        @SerializedName("scanList")
        private java.util.List<Scan> scanList;


        public java.util.List<Scan> getScanList() {
            return scanList;
        }
    }

    /**
     * Returns other minus this, so a larger createdAt sorts first: this at 5 against other at 9
     * gives 4, placing this after the other. Non-Scan arguments compare equal, and both createdAt
     * values must parse as int.
     */
    @Override
    public int compareTo(Object object) {
        String otherCreatedAt;
        if (object instanceof Scan) {
            otherCreatedAt = ((Scan) object).createdAt;
        } else {
            return 0;
        }
        return Integer.parseInt(otherCreatedAt) - Integer.parseInt(this.createdAt);
    }

    @Override
    public String toString() {
        return productName;
    }
}
