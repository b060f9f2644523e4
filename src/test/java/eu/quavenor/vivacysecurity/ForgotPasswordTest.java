/*
 * Tests of the password-reset screen. `requestReset` types an email into whichever screen is
 * current and taps its forgot button. The request runs off the main thread, so each outcome is
 * awaited as a dialog message. A known account gets a confirmation whose positive button leads to
 * the login screen; a malformed email, an unknown account and an unreachable server each get their
 * own message.
 */
package eu.quavenor.vivacysecurity;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import eu.quavenor.vivacysecurity.fragments.ForgotPasswordFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ForgotPasswordTest extends AppTest {
    private void requestReset(String email) {
        ((EditText) current().getView().findViewById(R.id.email_input)).setText(email);
        current().getView().findViewById(R.id.forgot_button).performClick();
    }

    @Test
    public void resetIsConfirmedThenLoginOpens() {
        signUp("jane@example.com", "secret1");
        startMain();
        // The reset screen is reached through the login form's forgot-password link.
        open(LoginFormFragment.class).getView().findViewById(R.id.forgot_password).performClick();
        await(ForgotPasswordFragment.class);
        requestReset("jane@example.com");
        waitUntil(() -> text(R.string.password_reset_confirm).equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(LoginFragment.class);
    }

    @Test
    public void badOrUnknownEmailIsRefused() {
        startMain();
        open(ForgotPasswordFragment.class);
        // The malformed address is refused before any request; the unknown address is refused
        // after one. Stopping the server makes the third request fail with the no-network message.
        requestReset("jane@");
        waitUntil(() -> text(R.string.dialog_formulaire_email).equals(dialogMessage()));
        requestReset("nobody@example.com");
        waitUntil(() -> text(R.string.error_details_user_unknown).equals(dialogMessage()));
        server.stop();
        requestReset("jane@example.com");
        waitUntil(() -> text(R.string.error_details_no_network).equals(dialogMessage()));
    }
}
