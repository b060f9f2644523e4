/*
 * Tests that the launch screen routes by the stored first-launch flag. `launch()` starts
 * LaunchActivity, advances the main looper by two seconds of scheduled time so that its delayed
 * step runs, checks that it finishes, and returns the intent it started. The first launch opens
 * the tutorial and stores the flag as false; a second launch in the same test then goes to
 * MainActivity.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.quavenor.vivacysecurity.activities.LaunchActivity;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.activities.TutorialActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTest {
    private Intent launch() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // `idleFor` moves the looper's clock forward by 2 s and runs everything that was scheduled
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launch.get().isFinishing());
        return shadowOf(launch.get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheTutorialOnceThenMain() {
        assertEquals(TutorialActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(prefs().getBoolean("eu.quavenor.vivacysecurity.first_launch", true));
        // The flag stored by the first launch persists within the test, so the second launch skips
        // the tutorial.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
