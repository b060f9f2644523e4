/*
 * Covers NFC scanning in MainActivity. The scan screen enables foreground dispatch for NfcV tags,
 * and each tag id is sent to the server. The reply selects the OK, KO, error or home screen, and
 * scans started from the contact form return to it. Other tests check that a cancelled scan or an
 * invalid id does not block the next scan. They also check that a stopped server or a server
 * without the user leads to the right screen.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apistub.ApiServer;

import com.squareup.picasso.PicassoProvider;

import eu.quavenor.vivacysecurity.fragments.ContactErrorFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.ErrorFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.ProductKoFragment;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;

import java.util.HexFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

public class ScanTest extends AppTest {
    /**
     * From a result screen, this goes back to the scanner, scans code and waits for a screen of
     * type next. It returns that screen so scans can be chained.
     */
    private <T extends Fragment> T scanAgain(Fragment result, String code, Class<T> next) {
        result.getView().findViewById(R.id.scan_button).performClick();
        await(ScanFragment.class);
        controller.newIntent(tag(code));
        return await(next);
    }

    @Test
    public void scanningAGenuineTagShowsTheProductOk() {
        scanScreen();
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(app()));
        // Foreground dispatch belongs to the running activity, with NfcV as the first tech list
        // entry.
        assertSame(controller.get(), adapter.getEnabledActivity());
        assertEquals("android.nfc.tech.NfcV", adapter.getTechLists()[0][0]);

        controller.newIntent(tag("E004015012345678"));
        await(ProductOkFragment.class);
    }

    @Test
    public void aScanCancelledByLeavingTheAppDoesNotBlockTheNext() {
        scanScreen();
        // Holding the server's lock keeps the product request unanswered while the activity pauses
        // and stops, so the scan is cut off while still pending. Idling afterwards runs what was
        // left queued before the activity comes back.
        synchronized (server) {
            controller.newIntent(tag("E004015012345678"));
            controller.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        controller.newIntent(tag("E004015012345678"));
        await(ProductOkFragment.class);
    }

    @Test
    public void idsThatAreNoProductCodeGetADialogAndTheNextScanWorksAfterOk() {
        scanScreen();
        // A 7-byte id, as NFC-A tags have.
        controller.newIntent(tag("E0040150123456"));
        // A 14-hex-digit id (7 bytes) is refused in the app with a dialog, while the 16-digit
        // codes used elsewhere (8 bytes) are accepted.
        assertEquals(text(R.string.scan_invalid_product_id), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK and idling lets the dismissal finish. The next scan must then be handled as
        // usual.
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(tag("E004015012345678"));
        await(ProductOkFragment.class);
    }

    @Test
    public void fakeAndUnknownProductsShowTheKoScreenAndFailuresTheErrorScreen() {
        scanScreen();
        controller.newIntent(tag("E0040150DEADBEEF"));
        Fragment ko = await(ProductKoFragment.class);
        // A second code that is not genuine leads to the KO screen again.
        ko = scanAgain(ko, "E0040150FFFFFFFF", ProductKoFragment.class);
        server.stop();
        // With the server down, even the genuine code ends on the error screen instead of the KO
        // screen.
        scanAgain(ko, "E004015012345678", ErrorFragment.class);
    }

    @Test
    public void aUserTheServerDoesNotKnowIsForgottenAndSentBackHome() {
        scanScreen();
        // A server that lost its accounts.
        server.stop();
        // A new server on the same port starts with no users, so product() finds no user and
        // answers 403 with code 5.
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
        controller.newIntent(tag("E004015012345678"));
        await(HomeFragment.class);
        // The default of 0 proves that -1 was written, rather than the key being removed.
        assertEquals(-1, prefs().getInt("eu.quavenor.vivacysecurity.user", 0));
    }

    @Test
    public void scansFromTheContactFormReturnToItWithTheProductOrToTheContactError() {
        nfc(true);
        loggedIn().getView().findViewById(R.id.contact_button).performClick();
        await(ContactFormFragment.class).getView().findViewById(R.id.scan_button).performClick();
        await(ScanFragment.class);
        controller.newIntent(tag("E004015012345678"));
        Fragment form = await(ContactFormFragment.class);
        // The contact form shows the scanned product's name, so the scan's result is carried back
        // to it.
        assertEquals("Hyaluronic filler 1 ml", ((TextView) form.getView().findViewById(R.id.product_name_text_view)).getText().toString());

        server.stop();
        // A failed scan started from the contact form ends on the contact error screen, not the
        // general error screen.
        scanAgain(form, "E004015012345678", ContactErrorFragment.class);
    }
}
