/*
 * Shows the help screen. The help HTML string resource is rewritten so its image tags point at
 * bundled asset images, then wrapped in a styled div and loaded into a WebView. Both the back
 * button and the system back action pop one entry off the fragment back stack.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import eu.quavenor.vivacysecurity.R;

public class HelpFragment extends BaseFragment
{
// ---------------------------------------->
// Constants
// <----------------------------------------

    private static final String TAG = "HelpFragment";

// ---------------------------------------->
// Instance variables
// <----------------------------------------

	@BindView(R.id.help_texte)
	WebView mHelp;

// ---------------------------------------->
// Factory method
// <-----------------------------------------

	public static HelpFragment newInstance()
	{
		return new HelpFragment();
	}

// ---------------------------------------->
// Fragment lifecycle
// <----------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_aide, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		String content = getString(R.string.help_html).replaceAll("<img\\s+src=(\\w*)\\s*/?>", "<img width=\"100%\" src=\"file:///android_asset/images/$1.png\"/>");

		// The wrapper div applies one font, size and grey text colour to all of the content.
		mHelp.loadDataWithBaseURL("", "<div style='font-family:\"TitilliumWeb-Light\";font-size:10pt;color:#7b7b7b;height: 100%'>" + content + "</div>", "text/html", "UTF-8", "");
	}

// ---------------------------------------->
// Event methods
// <----------------------------------------

	@OnClick(R.id.back_button)
	void clickClose()
	{
		getFragmentManager().popBackStack();
	}

	@Override
	public boolean onBackPressed()
	{
		getFragmentManager().popBackStack();
		return true;
	}
}
