/*
 * Shows a three-page swipeable tutorial with a dot indicator, lets Back step to the previous page,
 * and on the start button opens MainActivity and closes itself. onCreate must set the layout
 * before the pager and indicator are looked up, and the adapter must be attached to the pager
 * before the indicator is bound to it.
 */
package eu.quavenor.vivacysecurity.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.fragments.TutorialFragment;
import eu.quavenor.vivacysecurity.fragments.TutorialMarcheFragment;
import eu.quavenor.vivacysecurity.fragments.TutorialProblemeFragment;

public class TutorialActivity extends BaseActivity {

    private ViewPager viewPager;
    private ScreenSlidePagerAdapter pagerAdapter;

    @Override
    public void onBackPressed() {
        // viewPager is assigned in onCreate, which runs before any Back press can reach the
        // activity.
        if (viewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        viewPager = findViewById(R.id.pager);
        // The pages are android.app.Fragment instances, so the legacy FragmentStatePagerAdapter is
        // given the framework FragmentManager rather than a support one.
        pagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        CirclePageIndicator titleIndicator = findViewById(R.id.titles);
        titleIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // Bound to the start button by TutorialActivity_ViewBinding.
    void start() {
        // Finishing after the launch removes the tutorial from the back stack, so Back from
        // MainActivity does not return here.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * A pager adapter that shows the three tutorial fragments in sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed page count; the pager therefore only asks getItem for positions 0 to 2.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new TutorialFragment();
                case 1:
                    return new TutorialMarcheFragment();
                case 2:
                    return new TutorialProblemeFragment();
                // With a count of 3 this is not reached, but any other position yields the first
                // page rather than null.
                default:
                    return new TutorialFragment();
            }
        }
    }
}
