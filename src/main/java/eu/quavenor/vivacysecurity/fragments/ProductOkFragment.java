/*
 * Displays one product passed in through the arguments. It shows two images loaded from the media
 * URL, the best-before month and year, and the product number. The contact button opens
 * MainActivity on the contact form with the product attached. Close and back pop the back stack
 * down through the HomeFragment entry, while scan pops a single entry.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProductOkFragment extends BaseFragment {

    private static final String PRODUCT_KEY = "product";

    @Inject Picasso mPicasso;

    /**
     * Set in onViewCreated from the arguments. clickContact relies on it, so the view must exist
     * before a click.
     */
    private Product mProduct;

    @BindView(R.id.product_media) ImageView mProductMedia;
    @BindView(R.id.product_media_name) ImageView mProductMediaName;
    @BindView(R.id.limit_text) TitilliumTextView mLimitText;
    @BindView(R.id.code_product) TitilliumTextView mCodeProduct;

    @OnClick(R.id.close_button) void clickClose() {
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick(R.id.contact_button) void clickContact() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("fragmentClass", ContactFormFragment.class.getName());
        // The product is wrapped with Parcels so it can travel as a Parcelable extra to the
        // contact form.
        intent.putExtra("fragmentProductArg", Parcels.wrap(mProduct));
        startActivity(intent);
    }

    @OnClick(R.id.scan_button) void scan() {
        getActivity().getFragmentManager().popBackStack();
    }

    public static ProductOkFragment newInstance(Product product) {
        ProductOkFragment fragment = new ProductOkFragment();
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_KEY, Parcels.wrap(product));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_ok, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        QuavenorApplication.from(getActivity())
                .getComponent()
                .inject(this);

        // Assumes the fragment was built by newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        mProduct = Parcels.unwrap(getArguments().getParcelable(PRODUCT_KEY));

        // Each URL is the media_url string followed directly by the product's field, with no
        // separator added.
        Picasso.get().load(getString(R.string.media_url) + mProduct.media).into(mProductMedia);
        Picasso.get().load(getString(R.string.media_url) + mProduct.name_media).into(mProductMediaName);

        // French devices get French month names and English devices get English ones. Any other
        // language, such as German, falls to Chinese.
        String language = Locale.getDefault().getLanguage();
        Locale locale;
        if (language.equals(new Locale("fr").getLanguage())) {
            locale = Locale.FRANCE;
        } else if (language.equals(new Locale("en").getLanguage())) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.CHINESE;
        }
        DateFormat formatter = new SimpleDateFormat("MMMM yyyy", locale);
        // Multiplies seconds by 1000 to get milliseconds. The long literal keeps the product in
        // long arithmetic, so a value like 2,000,000,000 seconds does not wrap as it would in int.
        mLimitText.setText(formatter.format(new Date(mProduct.bestBefore * 1000L)));
        mCodeProduct.setText("N°" + mProduct.id);
    }

    @Override
    public boolean onBackPressed() {
        // Does the same pop as clickClose, then returns true.
        getFragmentManager().popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
