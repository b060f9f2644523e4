package eu.quavenor.vivacysecurity.fragments;

import eu.quavenor.vivacysecurity.R;

/**
 * Shows the contact privacy policy the way RegisterPrivacyFragment shows the register one (its
 * layout and view binding too); opened from the privacy link of the contact form and of the
 * product report form.
 */
public class ContactPrivacyFragment extends RegisterPrivacyFragment {
	public static ContactPrivacyFragment newInstance() {
		return new ContactPrivacyFragment();
	}

	@Override
	int policy() {
		return R.string.contact_privacy_policy;
	}
}
