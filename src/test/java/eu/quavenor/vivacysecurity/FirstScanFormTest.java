/*
 * Tests of the first-scan registration form, which opens when a scan is requested while no user is
 * stored. `form()` waits for that screen, fills name, first name and email, and waits until the
 * speciality spinner holds more than its first entry, which happens once the server's list has
 * arrived. `register()` then picks an entry and submits. The tests check the stored user id, the
 * speciality rules, the behaviour with the server down, and where registration leads with and
 * without NFC.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.IncompatibleFragment;
import eu.quavenor.vivacysecurity.fragments.LabsFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FirstScanFormTest extends AppTest {
    /** The first-scan form (it has no password field) with name and email filled and the specialities loaded. */
    private View form() {
        View form = await(FirstScanFormFragment.class).getView();
        fields();
        // A count above 1 means the server's specialities were loaded in after the spinner's first
        // entry.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.speciality_input)).getCount() > 1);
        return form;
    }

    private void fields() {
        type(R.id.name_input, "Roe");
        type(R.id.firstname_input, "Max");
        type(R.id.email_input, "max@example.com");
    }

    private void register() {
        View form = form();
        ((Spinner) form.findViewById(R.id.speciality_input)).setSelection(2);
        click(R.id.valid_button);
    }

    @Test
    public void scanFromContactWithoutAUserRegistersThenScansForTheContactForm() {
        nfc(true);
        startMain();
        open(ContactFormFragment.class);
        click(R.id.scan_button);
        register();
        await(ScanFragment.class);
        // This is the first account created on the test's fresh server, and it is expected to be
        // stored as user 1.
        assertEquals(1, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));

        // The server knows the new account, and the scan still belongs to the contact form.
        controller.newIntent(tag("E004015012345678"));
        View form = await(ContactFormFragment.class).getView();
        assertEquals("Hyaluronic filler 1 ml", ((TextView) form.findViewById(R.id.product_name_text_view)).getText().toString());
    }

    @Test
    public void aSpecialityIsRequiredAndOtherNeedsItsText() {
        nfc(true);
        startMain();
        open(ContactFormFragment.class);
        click(R.id.scan_button);
        View form = form();
        click(R.id.valid_button);
        assertEquals(text(R.string.dialog_formulaire_required_message), dialogMessage());
        ((Spinner) form.findViewById(R.id.speciality_input)).setSelection(9);
        waitUntil(() -> form.findViewById(R.id.other_speciality).getVisibility() == View.VISIBLE);
        // Dismissing the first dialog means the `isShowing` check can only pass if the second tap
        // shows a new refusal.
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.valid_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(text(R.string.dialog_formulaire_required_message), dialogMessage());
        type(R.id.other_speciality_input, "Trichology");
        click(R.id.valid_button);
        await(ScanFragment.class);
    }

    @Test
    public void withoutSpecialitiesFromTheServerTheFormAsksForOne() {
        // Stopped before start, so the specialities never load and the spinner keeps only its
        // first entry, which does not count as a choice.
        server.stop();
        startMain();
        open(FirstScanFormFragment.class);
        fields();
        click(R.id.valid_button);
        assertEquals(text(R.string.dialog_formulaire_required_message), dialogMessage());
    }

    @Test
    public void withoutNfcTheNewUserIsToldTheDeviceIsIncompatible() {
        nfc(null);
        startMain();
        // Entered from the labs screen's scan button: the account is still created and stored, and
        // only then does the missing hardware lead to the incompatible screen.
        open(LabsFragment.class);
        click(R.id.scan_button);
        register();
        await(IncompatibleFragment.class);
        assertEquals(1, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
    }
}
