/*
 * Connects ProductOkFragment to its inflated layout. The constructor assigns four required views
 * to the fragment's fields and gives the close, contact and scan buttons debouncing listeners that
 * call clickClose, clickContact and scan. The target and the button views are kept until unbind,
 * which clears the fields, detaches the listeners and rejects a second call.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

public class ProductOkFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind. Null marks the bindings as cleared.
     */
    private ProductOkFragment target;

    private View closeButtonView;
    private View contactButtonView;
    private View scanButtonView;

    @UiThread
    public ProductOkFragment_ViewBinding(final ProductOkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds each view by id and casts it to the field's type. The label
        // names the field if the lookup fails.
        target.mProductMedia = Utils.findRequiredViewAsType(source, R.id.product_media, "field 'mProductMedia'", ImageView.class);
        target.mProductMediaName = Utils.findRequiredViewAsType(source, R.id.product_media_name, "field 'mProductMediaName'", ImageView.class);
        target.mLimitText = Utils.findRequiredViewAsType(source, R.id.limit_text, "field 'mLimitText'", TitilliumTextView.class);
        target.mCodeProduct = Utils.findRequiredViewAsType(source, R.id.code_product, "field 'mCodeProduct'", TitilliumTextView.class);
        // findRequiredView fetches a required view only to attach a listener. The view is kept so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
        closeButtonView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_button, "method 'clickContact'");
        contactButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_button, "method 'scan'");
        scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the fragment reachable after the field is nulled. Calling unbind
        // again throws IllegalStateException.
        ProductOkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductMedia = null;
        target.mProductMediaName = null;
        target.mLimitText = null;
        target.mCodeProduct = null;

        // Listeners are detached first, so the buttons stop referencing the fragment through the
        // anonymous listeners.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
    }
}
