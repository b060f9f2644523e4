/*
 * Connects ProductKoFragment to its inflated layout. The constructor finds nine required views and
 * assigns them to the fragment's fields, then finds four buttons and gives each one a debouncing
 * listener that calls the matching fragment method: clickClose, clickBrowse, clickSend or scan. It
 * keeps the target and the button views so that unbind can later clear the fields and detach the
 * listeners. unbind is valid only once per binding, because the target reference doubles as the
 * "still bound" marker.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

public class ProductKoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. A null value means the bindings were already
     * cleared.
     */
    private ProductKoFragment target;

    /**
     * These button views are kept only so that unbind can remove their listeners.
     */
    private View closeButtonView;
    private View browseButtonView;
    private View sendButtonView;
    private View scanButtonView;

    @UiThread
    public ProductKoFragment_ViewBinding(final ProductKoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up each required view by id and casts it. The quoted label
        // names the field when lookup fails.
        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
        target.mFirstnameInput = Utils.findRequiredViewAsType(source, R.id.firstname_input, "field 'mFirstnameInput'", EditText.class);
        target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
        target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhoneInput'", EditText.class);
        target.mLieuInput = Utils.findRequiredViewAsType(source, R.id.lieu_input, "field 'mLieuInput'", EditText.class);
        target.mBrowseButtonTextView = Utils.findRequiredViewAsType(source, R.id.browse_button_text_view, "field 'mBrowseButtonTextView'", TitilliumTextView.class);
        target.mCommentsInput = Utils.findRequiredViewAsType(source, R.id.comments_input, "field 'mCommentsInput'", EditText.class);
        target.mGDPRSwitch = Utils.findRequiredViewAsType(source, R.id.gdpr_switch, "field 'mGDPRSwitch'", Switch.class);
        target.mGDPRTextView = Utils.findRequiredViewAsType(source, R.id.gdpr_text, "field 'mGDPRTextView'", TitilliumTextView.class);
        // findRequiredView returns the view without casting it, since only a listener is attached.
        // Its label names the handler method for the error message.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
        closeButtonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap on send does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.browse_button, "method 'clickBrowse'");
        browseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBrowse();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_button, "method 'clickSend'");
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSend();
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
        // A local copy keeps access to the fragment after the field is nulled. A second unbind
        // finds null and throws.
        ProductKoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means later use of these views in the fragment fails fast instead of
        // touching a detached layout.
        target.mNameInput = null;
        target.mFirstnameInput = null;
        target.mEmailInput = null;
        target.mPhoneInput = null;
        target.mLieuInput = null;
        target.mBrowseButtonTextView = null;
        target.mCommentsInput = null;
        target.mGDPRSwitch = null;
        target.mGDPRTextView = null;

        // Listeners are removed before the references are dropped, so the buttons no longer reach
        // the fragment through the anonymous listeners.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        browseButtonView.setOnClickListener(null);
        browseButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
    }
}
