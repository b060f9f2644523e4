/*
 * Main menu screen. Most buttons open another screen by starting MainActivity with a
 * "fragmentClass" extra that holds the fully qualified class name of the fragment to show. The
 * website button instead hands a URL to whatever app can view it. The scan button first checks the
 * injected NfcAdapter and chooses between an incompatibility screen, a dialog asking to turn NFC
 * on, and the scan screen. Dependencies are injected from the application component in
 * onViewCreated, so click handlers can rely on them only after the view exists.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import javax.inject.Inject;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.User;

public class HomeFragment extends BaseFragment
{
// ---------------------------------------->
// Instance variables
// <----------------------------------------

	@Inject
	NfcAdapter mNfcAdapter;
	@Inject SharedPreferencesManager mSharedPreferencesManager;
	@Inject User mUser;

// ---------------------------------------->
// Factory method
// <----------------------------------------

	public static HomeFragment newInstance()
	{
		return new HomeFragment();
	}

// ---------------------------------------->
// Fragment lifecycle
// <----------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// mNfcAdapter is null until this call returns, and clickScan treats null as a device that
		// cannot scan, so injection must stay ahead of any scan click.
		QuavenorApplication.from(getActivity())
		                 .getComponent()
		                 .inject(this);
	}

// ---------------------------------------->
// Event methods
// <----------------------------------------

	@OnClick(R.id.account_button)
	void clickAccount()
	{
		Log.d("Account", "onClick");

		Intent i = new Intent(getActivity(), MainActivity.class);
		// Every menu button uses the same "fragmentClass" key; only the class name passed with it
		// changes.
		i.putExtra("fragmentClass", AccountFragment.class.getName());
		startActivity(i);
	}

	@OnClick(R.id.scan_button)
	void clickScan()
	{
		Intent i;



		// A null injected adapter is handled as a device that cannot scan at all, so the
		// incompatibility screen opens instead of a dialog.
		if(mNfcAdapter==null)
		{
			i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("fragmentClass", IncompatibleFragment.class.getName());
			startActivity(i);
		}
		else if(!mNfcAdapter.isEnabled())
		{
			// NFC is present but switched off. The user gets a dialog that can only be dismissed
			// and stays on this screen; nothing opens settings or retries the scan.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.dialog_nfc_disabled_title);
			builder.setMessage(R.string.dialog_nfc_disabled_message);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
		else
		{

			// Only an adapter that exists and is enabled reaches the scan screen.
			i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("fragmentClass", ScanFragment.class.getName());
			startActivity(i);
		}

	}

	@OnClick(R.id.privacy_button)
	void clickPrivacy()
	{
		Log.d("privacy_button", "onClick");

		Intent i = new Intent(getActivity(), MainActivity.class);
		i.putExtra("fragmentClass", HomePrivacyFragment.class.getName());
		startActivity(i);
	}

	@OnClick(R.id.legal_button)
	void clickLegal()
	{
		Log.d("legal_button", "onClick");

		Intent i = new Intent(getActivity(), MainActivity.class);
		i.putExtra("fragmentClass", MentionsFragment.class.getName());
		startActivity(i);
	}

	@OnClick(R.id.contact_button)
	void clickContact()
	{
		Log.d("Contact", "onClick");

		Intent i = new Intent(getActivity(), MainActivity.class);
		i.putExtra("fragmentClass", ContactFormFragment.class.getName());
		startActivity(i);
	}

	@OnClick(R.id.help_button)
	void clickHelp()
	{
		Intent i = new Intent(getActivity(), MainActivity.class);
		i.putExtra("fragmentClass", HelpFragment.class.getName());
		startActivity(i);
	}

	@OnClick(R.id.website_button)
	void clickSite()
	{
		// ACTION_VIEW with the URL from resources lets the system choose which installed app opens
		// the site.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.discover_site_url)));
		startActivity(i);
	}
}
