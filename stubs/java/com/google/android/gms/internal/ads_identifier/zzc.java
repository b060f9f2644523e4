// Stand-in for the Play services parcel helper (ads_identifier.zzc), written from zzg's calls.
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/** Booleans travel in parcels as an int, 1 for true and 0 for false. */
public class zzc {
    private zzc() {}

    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
