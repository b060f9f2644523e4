/*
 * Robolectric tests of the contact form: each test starts on a fresh API replacement, reaches the
 * form through MainActivity intents or buttons, and checks the screen or what `server.contacts()`
 * recorded. The tests cover how the form is entered (from home, with a product extra, via its scan
 * button), how the required labels and validation dialogs behave, and attachments returned by a
 * picker. They also check that the scan button depends on NFC hardware, NFC being on, and a stored
 * user. `fillAndSend` completes a valid submission so that later assertions can read the first
 * recorded message.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import droidninja.filepicker.FilePickerActivity;

import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.FirstScanFormFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.IncompatibleFragment;
import eu.quavenor.vivacysecurity.fragments.RemerciementsFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;
import eu.quavenor.vivacysecurity.models.Product;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.parceler.Parcels;
import org.robolectric.util.ReflectionHelpers;

public class ContactTest extends AppTest {
    /**
     * JUnit creates this folder fresh for each test and deletes it afterwards; the attachment
     * tests create their files in it.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Fills the required fields, gives consent and sends. */
    private void fillAndSend() {
        type(R.id.name_input, "Doe");
        type(R.id.firstname_input, "Jane");
        type(R.id.email_input, "jane@example.com");
        // A comment alone meets the either-object-or-comment rule, so the object field can stay
        // empty here.
        type(R.id.comments_input, "Looks odd");
        ((Switch) view(R.id.gdpr_switch)).setChecked(true);
        // `click` delivers the navigation intents that are already sent, but the request runs on
        // an io thread, so the thanks screen has to be awaited.
        click(R.id.valid_button);
        await(RemerciementsFragment.class);
    }

    @Test
    public void contactFromHomeSendsTheMessageAndThanks() {
        // Reached from home without a product, so the no-product block shows and the email comes
        // prefilled from the logged-in account.
        loggedIn().getView().findViewById(R.id.contact_button).performClick();
        await(ContactFormFragment.class);
        assertEquals(View.VISIBLE, view(R.id.no_product_view).getVisibility());
        assertEquals(View.GONE, view(R.id.product_view).getVisibility());
        assertEquals("jane@example.com", shown(R.id.email_input));
        // Only the object is typed: the name "Doe" checked below comes from the account that
        // `signUp` registered, not from typing.
        type(R.id.object_input, "Question");
        ((Switch) view(R.id.gdpr_switch)).setChecked(true);
        click(R.id.valid_button);
        await(RemerciementsFragment.class);

        // The first message the server received; from home, the code sends "0" as
        // `contact_reason`.
        Map<String, String> message = server.contacts().get(0);
        assertEquals("0", message.get("contact_reason"));
        assertEquals("Question", message.get("object"));
        assertEquals("Doe", message.get("name"));
        // The id stored in preferences at login. The -1 default would never match a real id, so
        // the assertion also proves that an id was stored.
        assertEquals(String.valueOf(prefs().getInt("eu.quavenor.vivacysecurity.user", -1)), message.get("user_id"));
    }

    @Test
    public void contactAboutAProductShowsItAndSendsItsIds() {
        // The product is built locally and handed over as a Parceler-wrapped "fragmentProductArg"
        // extra, next to "fragmentClass", so that the form opens about it.
        Product product = new Product();
        product.name = "Hyaluronic filler 1 ml";
        product.id = "VS-0001-2401";
        product.nId = 101;
        startMain();
        controller.newIntent(new Intent(app(), MainActivity.class)
                .putExtra("fragmentClass", ContactFormFragment.class.getName())
                .putExtra("fragmentProductArg", Parcels.wrap(product)));
        // Runs the fragment transaction that the new intent queued before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.product_view).getVisibility());
        assertEquals(View.GONE, view(R.id.no_product_view).getVisibility());
        assertEquals("Hyaluronic filler 1 ml", shown(R.id.product_name_text_view));

        fillAndSend();
        // `product.id` travels as "codebar" and the numeric `nId` 101 as the string "101" in
        // "nid".
        assertEquals("VS-0001-2401", server.contacts().get(0).get("codebar"));
        assertEquals("101", server.contacts().get(0).get("nid"));
    }

    @Test
    public void eitherObjectOrCommentIsRequiredAndTheLabelsSaySo() {
        startMain();
        open(ContactFormFragment.class);
        String object = text(R.string.contact_object);
        String comments = text(R.string.contact_comments);
        // Both labels are starred when both fields are empty or both are filled; when only one is
        // filled, only that one keeps its star. Traced: empty/empty gives both stars, object only
        // drops the comment star, comment only drops the object star, and both filled brings both
        // stars back.
        assertEquals(List.of(object + " *", comments + " *"), List.of(shown(R.id.object_label), shown(R.id.comment_label)));
        type(R.id.object_input, "Question");
        assertEquals(List.of(object + " *", comments), List.of(shown(R.id.object_label), shown(R.id.comment_label)));
        type(R.id.object_input, "");
        type(R.id.comments_input, "Hello");
        assertEquals(List.of(object, comments + " *"), List.of(shown(R.id.object_label), shown(R.id.comment_label)));
        type(R.id.object_input, "Question");
        assertEquals(List.of(object + " *", comments + " *"), List.of(shown(R.id.object_label), shown(R.id.comment_label)));
    }

    @Test
    public void missingFieldsBadEmailAndNoConsentAreRefused() {
        startMain();
        open(ContactFormFragment.class);
        // The checks run in a fixed order: email first, then the required fields, then consent.
        // Each refusal shows its own dialog, so filling one more group at a time reveals the next
        // dialog.
        click(R.id.valid_button);
        assertEquals(text(R.string.dialog_formulaire_email), dialogMessage());
        type(R.id.name_input, "Doe");
        type(R.id.firstname_input, "Jane");
        type(R.id.email_input, "jane@example.com");
        click(R.id.valid_button);
        assertEquals(text(R.string.dialog_formulaire_required_message), dialogMessage());
        type(R.id.object_input, "Question");
        click(R.id.valid_button);
        assertEquals(text(R.string.contact_privacy_alert), dialogMessage());
        // After every refusal the form stays open and the server has received nothing.
        assertTrue(current() instanceof ContactFormFragment);
        assertTrue(server.contacts().isEmpty());
    }

    /** Taps browse and answers the picker it opened with the given file. */
    private void pick(File file) {
        // The browse tap's last sent intent is the picker launch; the result answers it with a
        // one-path "SELECTED_DOCS" list, as the picker does.
        Intent picker = click(R.id.browse_button);
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(file.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attachmentUpTo2MbIsSentLargerOnesAreRefused() throws Exception {
        File small = folder.newFile("scan.pdf");
        // `newFile` creates empty files; the large one is stretched to 3,000,000 bytes, which is
        // above 2 MB.
        File large = folder.newFile("large.pdf");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(3_000_000);
        }
        startMain();
        open(ContactFormFragment.class);
        // With the read permission already granted, browse opens the picker directly instead of
        // asking for the permission.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(small);
        assertEquals("scan.pdf", shown(R.id.browse_button_text_view));
        pick(large);
        assertEquals(text(R.string.error_details_attachment), dialogMessage());
        // The refused file does not replace the earlier choice: the button still names scan.pdf,
        // and that file is sent.
        assertEquals("scan.pdf", shown(R.id.browse_button_text_view));

        fillAndSend();
        assertEquals("scan.pdf", server.contacts().get(0).get("attachment"));
    }

    @Test
    public void attachmentWhoseTypeIsUnknownIsSentToo() throws Exception {
        startMain();
        open(ContactFormFragment.class);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A space in the name: Android finds no extension, so no MIME type.
        pick(folder.newFile("my scan.pdf"));
        fillAndSend();
        assertEquals("my scan.pdf", server.contacts().get(0).get("attachment"));
    }

    @Test
    public void browseOpensThePickerBeforeAndroid6WherePermissionsAreGrantedAtInstall() {
        startMain();
        open(ContactFormFragment.class);
        // SDK_INT is saved and restored in `finally` so that later tests in the same JVM see the
        // real level again. It is set to 22, just below the first level with runtime permissions,
        // and no permission is granted here.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            assertEquals(FilePickerActivity.class.getName(), click(R.id.browse_button).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void scanFromContactWithoutNfcShowsIncompatible() {
        // The NFC adapter is a singleton of the app's component: its absence cannot change within one app.
        nfc(null);
        startMain();
        open(ContactFormFragment.class);
        click(R.id.scan_button);
        await(IncompatibleFragment.class);
    }

    @Test
    public void scanFromContactNeedsNfcOnThenAUser() {
        // The account exists on the server but nobody logs in, so no user is stored when the scan
        // button is first tapped.
        signUp("jane@example.com", "secret1");
        nfc(false);
        startMain();
        open(ContactFormFragment.class);
        click(R.id.scan_button);
        assertEquals(text(R.string.dialog_nfc_disabled_message), dialogMessage());
        assertTrue(current() instanceof ContactFormFragment);

        // The adapter exists, so it can be switched on within the same app. With no stored user,
        // the scan leads to the first-scan form rather than the scanner.
        nfc(true);
        click(R.id.scan_button);
        await(FirstScanFormFragment.class);

        submitLogin("jane@example.com", "secret1");
        await(HomeFragment.class);
        open(ContactFormFragment.class);
        click(R.id.scan_button);
        // Once logged in, the same button reaches the scanner and marks the scan as started from
        // the contact form.
        assertTrue(await(ScanFragment.class).getFromContact());
    }
}
