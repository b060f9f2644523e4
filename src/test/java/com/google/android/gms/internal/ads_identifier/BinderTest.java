/*
 * Tests a binder exchange under Robolectric. A local service subclass answers transactions, and
 * the tests drive it through a proxy and through an object built with a different interface token.
 * The first test checks that the proxy's calls reach the service and that their replies are read
 * back. The second checks that the mismatched token is refused, and that the interface transaction
 * is answered with the service's descriptor without reaching the service's own handler.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zab;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    /**
     * Interface token the service is built with. The second test expects it back as the reply to
     * INTERFACE_TRANSACTION.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** The service side on zab: transaction 1 answers the id, 2 reads a boolean and answers true. */
    private static class IdService extends zab {
        /**
         * Records the boolean read from each transaction other than code 1, so the tests can see
         * what the caller sent.
         */
        final List<Boolean> flags = new ArrayList<>();

        IdService() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean a(int code, Parcel data, Parcel reply, int flags) {
            // The exception header is written first in every reply because the reading side reads
            // it before the payload.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id-42");
            } else {
                this.flags.add(zzc.a(data));
                zzc.a(reply, true);
            }
            // Returning true reports every code as handled, whether it is 1 or not.
            return true;
        }
    }

    @Test
    public void proxyCallsReachTheServiceAndReadItsReplies() throws RemoteException {
        IdService service = new IdService();
        zzg proxy = new zzg(service);
        assertEquals("ad-id-42", proxy.g());
        assertTrue(proxy.a(false));
        // The proxy always sends true, whatever it is given.
        assertEquals(List.of(true), service.flags);
    }

    @Test
    public void aForeignInterfaceTokenIsRefusedSystemCallsGoToBinder() throws RemoteException {
        IdService service = new IdService();
        // Wraps the same service but carries the token "com.example.IOther", which differs from
        // DESCRIPTOR, so the call is expected to fail with SecurityException.
        zza foreign = new zza(service, "com.example.IOther") {};
        assertThrows(SecurityException.class, () -> foreign.a(1, foreign.i()));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is expected to be answered without reaching IdService.a, and the
        // empty flags list confirms that.
        assertTrue(service.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals(DESCRIPTOR, reply.readString());
        assertTrue(service.flags.isEmpty());
    }
}
