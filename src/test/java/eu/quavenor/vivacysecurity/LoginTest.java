/*
 * Drives MainActivity's login flow against the ApiServer started for each test. A correct login
 * opens home and stores the user's id and email in preferences, and that session still opens home
 * after a restart. The entry buttons lead to the login and register forms. Bad input and refused
 * logins each raise their own dialog.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.RegisterFormFragment;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void loginOpensHomeSavesTheUserAndKeepsTheSession() {
        // The id returned at sign-up must match the stored one, because the server's login answers
        // with the same user's JSON, user_id included.
        int userId = signUp("jane@example.com", "secret1");
        startMain();
        assertTrue(current() instanceof LoginFragment);
        submitLogin("jane@example.com", "secret1");
        await(HomeFragment.class);
        // The default of -1 makes a missing entry fail the check instead of passing by chance.
        assertEquals(userId, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
        assertEquals("jane@example.com", prefs().getString("eu.quavenor.vivacysecurity.user_emal", null));

        // A new start asks the server with the kept session cookie, which opens home again.
        controller.pause().stop().destroy();
        startMain();
        await(HomeFragment.class);
    }

    @Test
    public void entryButtonsOpenTheLoginAndRegisterForms() {
        startMain();
        current().getView().findViewById(R.id.login_button).performClick();
        await(LoginFormFragment.class);
        controller.get().onBackPressed();
        await(LoginFragment.class).getView().findViewById(R.id.register_button).performClick();
        await(RegisterFormFragment.class);
    }

    @Test
    public void incompleteFormShowsTheRequiredDialog() {
        startMain();
        submitLogin("jane@example.com", "");
        expectDialog(R.string.dialog_formulaire_required_message);
        // Here the password is still empty, yet the email dialog shows, so a malformed email is
        // reported ahead of a missing field.
        submitLogin("jane@", "");
        expectDialog(R.string.dialog_formulaire_email);
    }

    @Test
    public void refusedLoginsShowWhy() {
        signUp("jane@example.com", "secret1");
        startMain();
        // The server answers 401 with code 5 for an unknown email and 401 with code 3 for a wrong
        // password, and each of these has its own message.
        submitLogin("nobody@example.com", "secret1");
        expectDialog(R.string.login_no_user);
        submitLogin("jane@example.com", "wrong");
        expectDialog(R.string.error_details_bad_credentials);
        // Once the server is stopped no connection can be made, so the no-network message shows
        // and no user id is written.
        server.stop();
        submitLogin("jane@example.com", "secret1");
        expectDialog(R.string.error_details_no_network);
        assertEquals(-1, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
    }
}
