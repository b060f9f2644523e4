/*
 * Checks the tutorial's pager. It has three pages, back moves one page back instead of leaving,
 * and the start button launches MainActivity and finishes the tutorial.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.activities.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TutorialTest extends AppTest {
    @Test
    public void backWalksThePagesAndStartOpensMain() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // From page 2, back goes to page 1, so the activity turns pages before it would close.
        tutorial.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        tutorial.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
