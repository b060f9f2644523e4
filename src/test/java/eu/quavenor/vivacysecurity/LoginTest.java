package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void loginOpensHomeSavesTheUserAndKeepsTheSession() {
        int userId = signUp("jane@example.com", "secret1");
        startMain();
        assertTrue(current() instanceof LoginFragment);
        submitLogin("jane@example.com", "secret1");
        await(HomeFragment.class);
        assertEquals(userId, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
        assertEquals("jane@example.com", prefs().getString("eu.quavenor.vivacysecurity.user_emal", null));

        // A new start asks the server with the kept session cookie, which opens home again.
        controller.pause().stop().destroy();
        startMain();
        await(HomeFragment.class);
    }
}
