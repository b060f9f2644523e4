/*
 * Base Binder stub that registers itself under the given descriptor and dispatches incoming
 * transactions. System codes go to Binder first. User codes must carry the matching interface
 * token and are then passed to a(...), which subclasses override to decode the call.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
   protected zab(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // A subclass that does not override this fails with a NullPointerException on every user
      // transaction.
      throw null;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled;
      // Codes above LAST_CALL_TRANSACTION are system transactions and go to Binder; user codes
      // must carry the matching interface token.
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         handled = super.onTransact(code, data, reply, flags);
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
         handled = false;
      }

      return handled ? true : this.a(code, data, reply, flags);
   }
}
