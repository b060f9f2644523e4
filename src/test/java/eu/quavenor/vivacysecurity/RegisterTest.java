/*
 * Exercises the registration form. It loads specialities from the server into a spinner, and a
 * fully filled form creates the account and opens home. Each missing or wrong input then gets its
 * own dialog, in a fixed order. Helpers open and fill the form, move the spinner and submit while
 * polling for an expected dialog message. Two tests check that a stopped server, or leaving before
 * the specialities arrive, does not break the form.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;

import org.junit.Test;

public class RegisterTest extends AppTest {
    /** Opens the form, waits for the server's specialities and fills every field validly. */
    private Spinner filledForm(String email) {
        startMain();
        open(RegisterFormFragment.class);
        Spinner spinner = (Spinner) view(R.id.speciality_input);
        // The adapter appears once the specialities reply has been handled, so no position is
        // chosen before then.
        waitUntil(() -> spinner.getAdapter() != null);
        fill(email);
        // Position 0 is the prompt (see the first test), and position 9 asks for a free-text
        // speciality. Position 2 needs neither.
        select(spinner, 2);
        return spinner;
    }

    /** Fills the text fields and gives consent. */
    private void fill(String email) {
        // values and ids are paired by index. Both password fields get the same value, which the
        // confirmation check requires.
        String[] values = {"Doe", "Jane", email, "secret1", "secret1"};
        int[] ids = {R.id.name_input, R.id.firstname_input, R.id.email_input, R.id.password_input, R.id.password_confirm_input};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) view(ids[i])).setText(values[i]);
        }
        ((Switch) view(R.id.gdpr_switch)).setChecked(true);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // setSelection may take effect later, so this polls until the spinner reports the
        // requested position.
        waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    private void submitExpecting(int message) {
        view(R.id.valid_button).performClick();
        // This is polled because some answers, such as an email already in use, only come after
        // the server replies.
        waitUntil(() -> text(message).equals(dialogMessage()));
    }

    @Test
    public void registrationOpensHomeAndSavesTheUser() {
        Spinner spinner = filledForm("jane@example.com");
        // Ten entries: the prompt at 0 followed by what the server sent.
        assertEquals(10, spinner.getCount());
        assertEquals(text(R.string.first_scan_choisir_specialite), spinner.getItemAtPosition(0).toString());
        view(R.id.valid_button).performClick();
        await(HomeFragment.class);
        // The first account of a fresh API server gets id 1.
        assertEquals(1, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
    }

    @Test
    public void withoutSpecialitiesFromTheServerTheFormAsksForOne() {
        // With the server stopped no specialities arrive, so the spinner offers nothing and an
        // otherwise complete form gets the required message.
        server.stop();
        startMain();
        open(RegisterFormFragment.class);
        fill("jane@example.com");
        submitExpecting(R.string.dialog_formulaire_required_message);
    }

    @Test
    public void leavingBeforeTheSpecialitiesArriveIsSafe() {
        startMain();
        // route on the ApiServer is synchronized, so holding its lock keeps the specialities
        // request unanswered until the form is gone. settle then lets the late reply land with no
        // form on screen.
        synchronized (server) {
            open(RegisterFormFragment.class);
            back();
        }
        settle();
    }

    @Test
    public void formChecksPrivacyAndExistingEmail() {
        signUp("jane@example.com", "secret1");
        Spinner spinner = filledForm("jane@example.com");
        // Going back to the prompt means no speciality is chosen, which counts as a missing field.
        select(spinner, 0);
        submitExpecting(R.string.dialog_formulaire_required_message);
        ((EditText) view(R.id.email_input)).setText("jane@");
        // An email cut off after the @ gets its own message.
        submitExpecting(R.string.dialog_formulaire_email);
        ((EditText) view(R.id.email_input)).setText("jane@example.com");
        // Position 9 reveals the other-speciality field, and leaving that field empty counts as a
        // missing field.
        select(spinner, 9);
        waitUntil(() -> view(R.id.other_speciality).getVisibility() == View.VISIBLE);
        submitExpecting(R.string.dialog_formulaire_required_message);
        ((EditText) view(R.id.other_speciality_input)).setText("Radiology");
        ((EditText) view(R.id.password_confirm_input)).setText("secret2");
        // The two passwords now differ.
        submitExpecting(R.string.dialog_formulaire_password_confirm_creation);
        ((EditText) view(R.id.password_confirm_input)).setText("secret1");
        ((Switch) view(R.id.gdpr_switch)).setChecked(false);
        // Consent is off while every field is valid.
        submitExpecting(R.string.register_privacy_alert);
        ((Switch) view(R.id.gdpr_switch)).setChecked(true);
        // Only now does the form reach the server. Its register step finds the email already
        // signed up and answers 400 with code 6.
        submitExpecting(R.string.error_details_user_exists);
    }
}
