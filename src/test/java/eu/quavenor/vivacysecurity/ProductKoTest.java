/*
 * Checks the report form reached by scanning a tag that is not genuine. The form comes prefilled
 * and sends the tag's code, a reason and a picked attachment to the server's contact endpoint.
 * Missing fields, missing consent and oversized files are refused, whether the app catches them
 * when the file is picked or the server refuses the upload. Helpers open the KO screen, create
 * files of a given size in the cache directory and answer the file picker the fragment starts.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import eu.quavenor.vivacysecurity.fragments.ProductKoFragment;
import eu.quavenor.vivacysecurity.fragments.RemerciementsFragment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProductKoTest extends AppTest {
    /**
     * The tests expect this code to lead to the KO screen, so every test here starts from that
     * form.
     */
    private View koScreen() {
        scanScreen();
        controller.newIntent(tag("E0040150DEADBEEF"));
        return await(ProductKoFragment.class).getView();
    }

    /**
     * setLength creates the file if needed and sets it to exactly size bytes without writing
     * content. Calling this again with the same name therefore resizes the same file, which the
     * last test relies on.
     */
    private static File file(String name, long size) throws IOException {
        File file = new File(app().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Taps browse and picks the file in the file picker, which answers the fragment's request. */
    private void pick(View view, File file) {
        // The read permission is granted before the tap, so the picker request can be read back
        // just after it.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.browse_button);
        // The intent the fragment started is answered with RESULT_OK and a SELECTED_DOCS list
        // holding this one path.
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(file.getPath()))));
    }

    /**
     * Consent is switched on first, because without it the form shows the privacy alert, as the
     * second test checks.
     */
    private void send(View view) {
        ((Switch) view.findViewById(R.id.gdpr_switch)).setChecked(true);
        click(R.id.send_button);
    }

    @Test
    public void reportOfAFakeIsSentWithItsBarcodeAndAttachment() throws IOException {
        View view = koScreen();
        assertEquals("Doe", shown(R.id.name_input));
        assertEquals("Jane", shown(R.id.firstname_input));
        assertEquals("jane@example.com", shown(R.id.email_input));
        pick(view, file("photo.jpg", 1000));
        assertEquals("photo.jpg", shown(R.id.browse_button_text_view));
        send(view);
        await(RemerciementsFragment.class);
        // The server stores only the query fields plus an "attachment" taken from the multipart
        // part's filename. So contact_reason and codebar must have been sent in the query string.
        Map<String, String> sent = server.contacts().get(0);
        assertEquals("1", sent.get("contact_reason"));
        assertEquals("E0040150DEADBEEF", sent.get("codebar"));
        assertEquals("photo.jpg", sent.get("attachment"));
    }

    @Test
    public void requiredFieldsConsentAndAttachmentSizeAreChecked() throws IOException {
        View view = koScreen();
        type(R.id.name_input, "");
        click(R.id.send_button);
        assertEquals(text(R.string.dialog_formulaire_required_message), dialogMessage());
        // The name is still empty at this point, yet the email dialog shows, so an empty email is
        // reported before missing fields.
        type(R.id.email_input, "");
        click(R.id.send_button);
        assertEquals(text(R.string.dialog_formulaire_email), dialogMessage());
        type(R.id.name_input, "Doe");
        type(R.id.email_input, "jane@example.com");
        click(R.id.send_button);
        assertEquals(text(R.string.contact_privacy_alert), dialogMessage());

        // 3,000,000 bytes is refused as soon as it is picked. The browse label goes back to its
        // default text, so the refused file is not kept.
        pick(view, file("scan.pdf", 3_000_000));
        assertEquals(text(R.string.error_details_attachment), dialogMessage());
        assertEquals(text(R.string.contact_browse), shown(R.id.browse_button_text_view));
        // Nothing reached the server, so every refusal above happened in the app.
        assertTrue(server.contacts().isEmpty());
    }

    @Test
    public void attachmentTheServerFindsTooLargeGetsTheAttachmentMessage() throws IOException {
        // 2 MB is accepted when picked and fits the server's 2 MiB limit; only a file that grows
        // after being picked gets the server's 413.
        View view = koScreen();
        pick(view, file("scan.pdf", 2_000_000));
        assertEquals("scan.pdf", shown(R.id.browse_button_text_view));
        // Reusing the name grows the already picked file. The server's readBody counts 3,000,000
        // bytes against MAX_BODY (2,097,152), returns null, and the handler answers 413 with an
        // empty JSON object.
        file("scan.pdf", 3_000_000);
        send(view);
        // This is polled because the dialog now depends on the server's reply rather than on the
        // pick-time check.
        waitUntil(() -> text(R.string.error_details_attachment).equals(dialogMessage()));
    }
}
