/*
 * Shows the privacy policy in the device language. An HTML asset chosen by the default locale's
 * language code is read in full, and its image tags are rewritten to point at bundled images. The
 * result is wrapped in a styled div and loaded into a WebView. A read failure is printed and
 * leaves the WebView empty. The back button and system back both pop one back-stack entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import eu.quavenor.vivacysecurity.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class HomePrivacyFragment extends BaseFragment
{
// ---------------------------------------->
// Constants
// <----------------------------------------


    private static final String TAG = "HomePrivacyFragment";

// ---------------------------------------->
// Instance variables
// <----------------------------------------

	@BindView(R.id.privacy_text)
	WebView mPrivacyTextView;

// ---------------------------------------->
// Factory method
// <-----------------------------------------

	public static HomePrivacyFragment newInstance()
	{
		return new HomePrivacyFragment();
	}

// ---------------------------------------->
// Fragment lifecycle
// <----------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_home_privacy, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		try
		{
			StringBuilder builder = new StringBuilder();
			// The file name comes from the default locale's language: a French locale gives "fr"
			// and so html/home_privacy_policy_fr.html. A language with no matching asset makes
			// open throw and lands in the catch below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().getAssets()
			                                                                              .open("html/home_privacy_policy_" + Locale.getDefault()
			                                                                                                                        .getLanguage()
			                                                                                                                        .toLowerCase() + ".html")));

			String line;
			// readLine drops line terminators and none are added back, so the file's lines are
			// joined end to end.
			while((line = reader.readLine()) != null)
			{
				builder.append(line);
			}
			reader.close();

			String content = builder.toString().replaceAll("<img\\s+src=(\\w*)\\s*/?>", "<img width=\"100%\" src=\"file:///android_asset/images/$1.png\"/>");
			Log.d("privacy html",content);
			mPrivacyTextView.loadDataWithBaseURL("", "<div style='font-family:\"TitilliumWeb-Light\";font-size:10pt;color:#7b7b7b;height: 100%'>" + content + "</div>", "text/html", "UTF-8", "");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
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
