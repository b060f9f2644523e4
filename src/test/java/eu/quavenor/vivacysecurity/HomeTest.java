/*
 * Tests of the home screen's buttons. `tapOnHome` reopens home through an intent before each tap,
 * so every button is tried from home, and `click` delivers the navigation intent the button sends.
 * A table pairs each button with the screen it must open. The website button is checked apart
 * because it sends a view intent for the site address instead of opening a screen. Two more tests
 * cover NFC switched off (a dialog, staying home) and NFC missing (the incompatible screen).
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.HelpFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.HomePrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.IncompatibleFragment;
import eu.quavenor.vivacysecurity.fragments.MentionsFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;

import org.junit.Test;

public class HomeTest extends AppTest {
    /** Taps a button of the home screen; returns the intent it sent. */
    private Intent tapOnHome(int buttonId) {
        open(HomeFragment.class);
        return click(buttonId);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // NFC on, so the scan button reaches the scanner instead of a dialog or the incompatible
        // screen.
        nfc(true);
        startMain();
        // Each row holds a button id and the fragment class expected after its tap.
        Object[][] buttons = {{R.id.account_button, AccountFragment.class}, {R.id.scan_button, ScanFragment.class},
                {R.id.privacy_button, HomePrivacyFragment.class}, {R.id.legal_button, MentionsFragment.class},
                {R.id.contact_button, ContactFormFragment.class}, {R.id.help_button, HelpFragment.class}};
        for (Object[] button : buttons) {
            tapOnHome((Integer) button[0]);
            assertEquals(button[1], current().getClass());
        }
        // The view intent names no component, so `deliver` does not forward it to MainActivity and
        // only returns it.
        Intent site = tapOnHome(R.id.website_button);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse(text(R.string.discover_site_url)), site.getData());
    }

    @Test
    public void scanWithNfcOffAsksToTurnItOnAndStaysHome() {
        nfc(false);
        startMain();
        tapOnHome(R.id.scan_button);
        assertEquals(text(R.string.dialog_nfc_disabled_message), dialogMessage());
        assertEquals(HomeFragment.class, current().getClass());
    }

    @Test
    public void scanWithoutNfcHardwareShowsIncompatible() {
        nfc(null);
        startMain();
        // Without hardware there is no dialog; the tap goes straight to the incompatible screen.
        tapOnHome(R.id.scan_button);
        assertEquals(IncompatibleFragment.class, current().getClass());
    }
}
