/*
 * Screen shown when scanning is impossible on the device; it only inflates a fixed layout. The
 * on-screen back button and the system back action share one pop call that unwinds the stack to
 * the home entry instead of stepping back a single screen.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import eu.quavenor.vivacysecurity.R;

public class IncompatibleFragment extends BaseFragment
{
// ---------------------------------------->
// Factory method
// <-----------------------------------------
    
    public static IncompatibleFragment newInstance()
    {
        return new IncompatibleFragment();
    }
        
// ---------------------------------------->
// Fragment lifecycle
// <----------------------------------------
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_incompatible, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Nothing beyond the base setup happens after inflation, because the layout is static.
        super.onViewCreated(view, savedInstanceState);
    }

// ---------------------------------------->
// Event methods
// <----------------------------------------

    @OnClick(R.id.back_button)
    void clickBack()
    {
        // The entry named after HomeFragment and every entry above it are popped, not just this
        // screen.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public boolean onBackPressed()
    {
        // Same pop as clickBack, so the system back key and the on-screen button land in the same
        // place.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
