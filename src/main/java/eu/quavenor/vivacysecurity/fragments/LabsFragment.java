/*
 * Labs screen: it shows the labs HTML string resource in a transparent WebView after rewriting its
 * image tags to bundled asset images, and offers a scan button. The scan handler checks, in order,
 * whether the user has an id, whether an NfcAdapter was injected, and whether it is enabled. It
 * then opens the first-scan form, the incompatibility screen, a dialog, or the scan screen
 * accordingly. Injection happens in onViewCreated, before the content is loaded.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.User;

public class LabsFragment extends BaseFragment
{
// ---------------------------------------->
// Instance variables
// <----------------------------------------

	@BindView(R.id.labs_text)
	WebView mText;

	@Inject
	NfcAdapter mNfcAdapter;
	@Inject
	User       mUser;

// ---------------------------------------->
// Factory method
// <-----------------------------------------

	public static LabsFragment newInstance()
	{
		return new LabsFragment();
	}

// ---------------------------------------->
// Fragment lifecycle
// <----------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_labs, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// mUser and mNfcAdapter stay null until this call, and onClickScan reads mUser first, so
		// injection must come before any scan click.
		QuavenorApplication.from(getActivity())
		                 .getComponent()
		                 .inject(this);

		String content = getString(R.string.labs_html).replaceAll("<img\\s+src=(\\w*)\\s*/?>", "<img width=\"100%\" src=\"file:///android_asset/images/$1.png\"/>");

		// A transparent background lets the layout behind the WebView show through instead of the
		// WebView's default white page.
		mText.setBackgroundColor(Color.TRANSPARENT);
		mText.loadDataWithBaseURL("", "<div style='font-family:\"TitilliumWeb-Light\";font-size:10pt;color:#7b7b7b;height: 100%'>" + content + "</div>", "text/html", "UTF-8", "");
	}

// ---------------------------------------->
// Event methods
// <----------------------------------------

	@OnClick(R.id.back_button)
	void clickClose()
	{
		getFragmentManager().popBackStack();
	}

	@OnClick(R.id.scan_button)
	void onClickScan()
	{
		Intent i;
		// The user-id check comes first, so a user without an id goes to the first-scan form even
		// on a device without NFC; the adapter is examined only after that.
		if(!mUser.hasUserId())
		{
			i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("fragmentClass", FirstScanFormFragment.class.getName());
			startActivity(i);
		}
		else if(mNfcAdapter==null)
		{
			i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("fragmentClass", IncompatibleFragment.class.getName());
			startActivity(i);
		}
		else if(!mNfcAdapter.isEnabled())
		{
			// Adapter present but switched off: a dialog that can only be dismissed, with no
			// navigation.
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

			i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("fragmentClass", ScanFragment.class.getName());
			startActivity(i);
		}

	}
}
