/*
 * Shows the legal notices in a WebView. The legals_html string resource is rewritten so that each
 * image tag points to a PNG in the app's assets, then wrapped in a styled div and loaded. The
 * close button and the back key both pop the back stack up to and including the HomeFragment
 * entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import eu.quavenor.vivacysecurity.R;

public class MentionsFragment extends BaseFragment {
    WebView mMentions;

    public static MentionsFragment newInstance() {
        return new MentionsFragment();
    }

    void clickClose() {
        // The home entry is popped as well as everything above it.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns true to mark the back press as handled after popping through HomeFragment, matching
     * clickClose.
     */
    @Override
    public boolean onBackPressed() {
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mentions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String legals = getString(R.string.legals_html);

        // Rewrites bare image tags to full-width asset images; for example "<img src=logo/>"
        // becomes an img tag with width 100% pointing at images/logo.png in the assets. A src with
        // quotes or non-word characters does not match and is left unchanged.
        String legals_pretty = legals.replaceAll("<img\\s+src=(\\w*)\\s*/?>", "<img width=\"100%\" src=\"file:///android_asset/images/$1.png\"/>");

        // Wraps the text in a styled div that sets the font, size and color for all of it.
        legals_pretty =  "<div style='font-family:\"TitilliumWeb-Light\";font-size:10pt;color:#7b7b7b;height: 100%'>" + legals_pretty + "</div>";
        mMentions.loadDataWithBaseURL("", legals_pretty, "text/html", "UTF-8", "");


    }
}
