/*
 * Shows the registration privacy policy: the string resource returned by policy() is turned into
 * HTML and loaded into a WebView. An override of policy() shows another text through the same
 * rendering. The close button and the system back both pop the back stack.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import eu.quavenor.vivacysecurity.R;

public class RegisterPrivacyFragment extends BaseFragment {
	private static final String TAG = "RegisterPrivacyFragment";

	WebView mPrivacyTextView;

	public static RegisterPrivacyFragment newInstance() {
		return new RegisterPrivacyFragment();
	}

	void clickClose() {
		getFragmentManager().popBackStack();
	}

	@Override
	public boolean onBackPressed() {
		getFragmentManager().popBackStack();
		return true;
	}

	/**
	 * The policy string shown; ContactPrivacyFragment shows the contact one.
	 */
	int policy() {
		return R.string.register_privacy_policy;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_register_privacy, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		String privacy = getString(policy());
		privacy = privacy.replaceAll("<img\\s+src=(\\w*)\\s*/?>", "<img width=\"100%\" src=\"file:///android_asset/images/$1.png\"/>");

		// Wraps the text in a div that sets font family, a 10pt size and grey text for the whole
		// policy.
		String html = "<div style='font-family:\"TitilliumWeb-Light\";font-size:10pt;color:#7b7b7b;height: 100%'>" + privacy + "</div>";
		mPrivacyTextView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");


	}
}
