/*
 * Remote Binder interface with a boolean call and a string call, each able to throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
   boolean a(boolean flag) throws RemoteException;

   String g() throws RemoteException;
}
