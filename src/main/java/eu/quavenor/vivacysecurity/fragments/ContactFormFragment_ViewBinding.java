/*
 * Connects a ContactFormFragment to its inflated layout: the constructor looks up fourteen views
 * into the fragment's fields and wires four buttons to the fragment's click methods, and unbind()
 * reverses all of it. The binding keeps the fragment in target and the four button views in its
 * own fields so that unbind() can clear the listeners it set. Because target also marks whether
 * the binding is still live, each instance is bound once in its constructor and unbound once.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

/**
 * Binds the contact form views and the four click handlers, and undoes the bindings in unbind().
 * The text watchers and the privacy link listener are added by the fragment itself.
 */
public class ContactFormFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, which is how a second unbind() is
     * detected.
     */
    private ContactFormFragment target;

    /**
     * Button views kept only so unbind() can remove the click listeners set on them. The fragment
     * has no fields for these buttons.
     */
    private View browseButtonView;
    private View closeButtonView;
    private View scanButtonView;
    private View validButtonView;

    /**
     * Fields are assigned in the order written, so a failed lookup partway through leaves the
     * earlier fields set and the later ones null.
     */
    @UiThread
    public ContactFormFragment_ViewBinding(final ContactFormFragment target, View source) {
        this.target = target;

        // Reused for each button. It holds the looked-up view only long enough to store it and
        // attach its listener.
        View view;
        // Each lookup is required and typed, so a missing id or a view of another class fails while
        // binding rather than on first use.
        target.mProductView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'mProductView'", RelativeLayout.class);
        target.mNoProductView = Utils.findRequiredViewAsType(source, R.id.no_product_view, "field 'mNoProductView'", LinearLayout.class);
        target.mNomProduit = Utils.findRequiredViewAsType(source, R.id.product_name_text_view, "field 'mNomProduit'", TitilliumTextView.class);
        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
        target.mFirstnameInput = Utils.findRequiredViewAsType(source, R.id.firstname_input, "field 'mFirstnameInput'", EditText.class);
        target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
        target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhoneInput'", EditText.class);
        target.mObjectInput = Utils.findRequiredViewAsType(source, R.id.object_input, "field 'mObjectInput'", EditText.class);
        target.mObjectLabel = Utils.findRequiredViewAsType(source, R.id.object_label, "field 'mObjectLabel'", TitilliumTextView.class);
        target.mCommentsInput = Utils.findRequiredViewAsType(source, R.id.comments_input, "field 'mCommentsInput'", EditText.class);
        target.mCommentLabel = Utils.findRequiredViewAsType(source, R.id.comment_label, "field 'mCommentLabel'", TitilliumTextView.class);
        target.mGDPRTextView = Utils.findRequiredViewAsType(source, R.id.gdpr_text, "field 'mGDPRTextView'", TitilliumTextView.class);
        target.mBrowseButtonTextView = Utils.findRequiredViewAsType(source, R.id.browse_button_text_view, "field 'mBrowseButtonTextView'", TitilliumTextView.class);
        target.mGDPRSwitch = Utils.findRequiredViewAsType(source, R.id.gdpr_switch, "field 'mGDPRSwitch'", Switch.class);
        // The description string names the target method, and the lookup's failure message reports
        // it.
        view = Utils.findRequiredView(source, R.id.browse_button, "method 'clickBrowse'");
        browseButtonView = view;
        // Debouncing listeners drop rapid repeat taps, which helps avoid duplicate sends from
        // clickValid.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBrowse();
            }
        });
        // The close, scan and valid buttons follow the same steps as browse: look up the view,
        // remember it, attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_button, "method 'clickScan'");
        scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.valid_button, "method 'clickValid'");
        validButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickValid();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below can still
        // reach the fragment after the binding drops it.
        ContactFormFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the old view hierarchy be collected while the fragment
        // itself lives on, for example on the back stack.
        target.mProductView = null;
        target.mNoProductView = null;
        target.mNomProduit = null;
        target.mNameInput = null;
        target.mFirstnameInput = null;
        target.mEmailInput = null;
        target.mPhoneInput = null;
        target.mObjectInput = null;
        target.mObjectLabel = null;
        target.mCommentsInput = null;
        target.mCommentLabel = null;
        target.mGDPRTextView = null;
        target.mBrowseButtonTextView = null;
        target.mGDPRSwitch = null;

        // Each anonymous listener captured the fragment, so removing them keeps the old views from
        // holding the fragment.
        browseButtonView.setOnClickListener(null);
        browseButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
        validButtonView.setOnClickListener(null);
        validButtonView = null;
    }
}
