/*
 * Walks through the app's informational and navigation screens. The privacy, legal, help and labs
 * pages load their HTML into WebViews. The labs scan button checks for a user, for NFC hardware
 * and for NFC being on. The buttons and back key of the error, thanks and account screens lead to
 * the expected fragments. Screens are opened directly with open() and checked by the exact class
 * of the current fragment. WebView content is read from Robolectric's record of the last
 * loadDataWithBaseURL call.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.webkit.WebView;

import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.ContactErrorFragment;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.ContactPrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.ErrorFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.HelpFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.HomePrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.IncompatibleFragment;
import eu.quavenor.vivacysecurity.fragments.LabsFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.MentionsFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterPrivacyFragment;
import eu.quavenor.vivacysecurity.fragments.RemerciementsFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;

import java.util.List;

import org.junit.Test;

public class ScreensTest extends AppTest {
    private void assertScreen(Class<? extends Fragment> screen) {
        // Compares exact classes, so a subclass of the expected screen would fail.
        assertEquals(screen, current().getClass());
    }

    /** The HTML the current screen last loaded into its WebView. */
    private String html(int webViewId) {
        // Only HTML passed to loadDataWithBaseURL is recorded here, not a page loaded by URL.
        return shadowOf((WebView) current().getView().findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void privacyPoliciesShowAndReturnToTheirForm() {
        startMain();
        open(HomePrivacyFragment.class);
        // The home policy is checked against a fixed piece of its HTML, and the two form policies
        // against their string resources.
        assertTrue(html(R.id.privacy_text).contains("<p>Your data is not sold or shared."));

        open(RegisterFormFragment.class);
        // Tapping the consent text opens the privacy page of that particular form, and back
        // returns to the same form.
        click(R.id.gdpr_text);
        assertScreen(RegisterPrivacyFragment.class);
        assertTrue(html(R.id.privacy_text).contains(text(R.string.register_privacy_policy)));
        back();
        assertScreen(RegisterFormFragment.class);

        open(ContactFormFragment.class);
        click(R.id.gdpr_text);
        assertScreen(ContactPrivacyFragment.class);
        assertTrue(html(R.id.privacy_text).contains(text(R.string.contact_privacy_policy)));
        back();
        assertScreen(ContactFormFragment.class);
    }

    @Test
    public void legalHelpAndLabsShowTheirHtml() {
        startMain();
        // Each row holds a screen class, a WebView id and a string resource, and the casts below
        // rely on that order.
        Object[][] screens = {{MentionsFragment.class, R.id.mentions_texte, R.string.legals_html},
                {HelpFragment.class, R.id.help_texte, R.string.help_html}, {LabsFragment.class, R.id.labs_text, R.string.labs_html}};
        for (Object[] screen : screens) {
            open((Class<? extends Fragment>) screen[0]);
            assertTrue(html((Integer) screen[1]).contains(text((Integer) screen[2])));
        }
    }

    @Test
    public void labsScanAsksForAUserThenForNfc() {
        nfc(false);
        signUp("jane@example.com", "secret1");
        startMain();
        open(LabsFragment.class);
        click(R.id.scan_button);
        // With nobody logged in, the scan button leads to the first-scan form, where logging in
        // then opens home.
        assertScreen(FirstScanFormFragment.class);

        submitLogin("jane@example.com", "secret1");
        await(HomeFragment.class);
        open(LabsFragment.class);
        click(R.id.scan_button);
        // Once a user is logged in but NFC is off, a dialog shows and labs stays on screen.
        // Enabling the adapter lets the same tap reach the scanner.
        assertEquals(text(R.string.dialog_nfc_disabled_message), dialogMessage());
        assertScreen(LabsFragment.class);
        shadowOf(NfcAdapter.getDefaultAdapter(app())).setEnabled(true);
        click(R.id.scan_button);
        assertScreen(ScanFragment.class);
    }

    @Test
    public void labsScanWithoutNfcHardwareShowsIncompatibleWhoseBackReturnsHome() {
        nfc(null);
        loggedIn();
        open(LabsFragment.class);
        click(R.id.scan_button);
        // Without NFC hardware the tap opens the incompatible screen, and its back button leads
        // home rather than back to labs.
        assertScreen(IncompatibleFragment.class);
        click(R.id.back_button);
        assertScreen(HomeFragment.class);
    }

    @Test
    public void errorAndThanksScreenButtons() {
        startMain();
        open(HomeFragment.class);
        open(ScanFragment.class);
        // Home and scan are opened first so they sit below the error screen, which its scan and
        // close buttons are expected to reach.
        open(ErrorFragment.class);
        click(R.id.scan_button);
        assertScreen(ScanFragment.class);
        open(ErrorFragment.class);
        click(R.id.close_button);
        assertScreen(HomeFragment.class);

        open(ContactFormFragment.class);
        open(ScanFragment.class);
        open(ContactErrorFragment.class);
        // On the contact error screen, retry returns to the scanner, pass returns to the contact
        // form, and close goes home.
        click(R.id.retry_button);
        assertScreen(ScanFragment.class);
        open(ContactErrorFragment.class);
        click(R.id.pass_button);
        assertScreen(ContactFormFragment.class);
        open(ContactErrorFragment.class);
        click(R.id.close_button);
        assertScreen(HomeFragment.class);

        // Both buttons on the thanks screen go home, even though account was opened just before
        // it.
        for (int button : new int[] {R.id.close_button, R.id.back_button}) {
            open(AccountFragment.class);
            open(RemerciementsFragment.class);
            click(button);
            assertScreen(HomeFragment.class);
        }
    }

    @Test
    public void backAsksTheScreenFirst() {
        startMain();
        open(HomeFragment.class);
        open(AccountFragment.class);
        open(LabsFragment.class);
        // Back from labs returns to account, the screen opened before it.
        back();
        assertScreen(AccountFragment.class);
        // Each of these screens handles back itself and goes home instead of to account. Account
        // is reopened at the end of each round for the next one.
        for (Class<? extends Fragment> screen : List.of(ErrorFragment.class, ContactErrorFragment.class,
                IncompatibleFragment.class, RemerciementsFragment.class)) {
            open(screen);
            back();
            assertScreen(HomeFragment.class);
            open(AccountFragment.class);
        }
        back();
        assertScreen(HomeFragment.class);
        // From home, back reaches login, the start screen, and back from login finishes the
        // activity.
        back();
        assertScreen(LoginFragment.class);
        back();
        assertTrue(controller.get().isFinishing());
    }
}
