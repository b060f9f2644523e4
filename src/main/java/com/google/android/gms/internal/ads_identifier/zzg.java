package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy that sends parcels tagged with the interface descriptor given to the superclass.
 */
public final class zzg extends zza implements zze {
   zzg(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final boolean a(boolean flag) throws RemoteException {
      Parcel request = this.i();
      // Always writes true, whatever flag was passed in.
      zzc.a(request, true);
      // Transaction code 2; a(...) recycles the request, so only the reply is recycled here.
      Parcel reply = this.a(2, request);
      boolean result = zzc.a(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final String g() throws RemoteException {
      // Transaction code 1 with an empty request; the reply string may be null.
      Parcel reply = this.a(1, this.i());
      String result = reply.readString();
      reply.recycle();
      return result;
   }
}
