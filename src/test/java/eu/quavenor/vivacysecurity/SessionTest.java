/*
 * Checks how MainActivity's first screen depends on the stored user and session. Without a user
 * id, login shows at once. A session the server no longer knows logs the user out and clears the
 * cookies. An unreachable server still opens home. restartMain destroys and restarts the activity
 * so that each start repeats the session check.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import apistub.ApiServer;

import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;

import org.junit.Test;

/** MainActivity's first screen; a valid session opening home is in LoginTest. */
public class SessionTest extends AppTest {
    private void restartMain() {
        controller.pause().stop().destroy();
        startMain();
    }

    @Test
    public void withoutUserIdLoginShowsWithoutAskingTheServer() {
        startMain();
        // Set while the activity starts: no request was awaited.
        assertTrue(current() instanceof LoginFragment);
    }

    @Test
    public void sessionUnknownToTheServerLogsOut() {
        loggedIn();
        assertFalse(cookies().getAll().isEmpty());
        server.stop();
        server = ApiServer.start(ApiServer.DEFAULT_PORT); // fresh state: the session is gone (401)
        restartMain();
        await(LoginFragment.class);
        // The default of -1 proves the logout writes 0, rather than removing the key.
        assertEquals(0, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
        assertTrue(cookies().getAll().isEmpty());
    }

    @Test
    public void closingBeforeTheSessionCheckAnswersIsSafe() {
        loggedIn();
        // Holding the server's lock keeps the session check unanswered while the activity restarts
        // and is destroyed. settle then lets the late reply arrive with no activity.
        synchronized (server) {
            restartMain();
            controller.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void unreachableServerStillOpensHome() {
        loggedIn();
        int userId = prefs().getInt("eu.quavenor.vivacysecurity.user", -1);
        server.stop();
        // A failed connection is treated differently from a 401: the stored user stays and home
        // opens.
        restartMain();
        await(HomeFragment.class);
        assertEquals(userId, prefs().getInt("eu.quavenor.vivacysecurity.user", -1));
    }
}
