/*
 * Connects the close, pass and retry buttons of a contact error view to clickClose, clickPass and
 * retry on a ContactErrorFragment, and can remove that wiring again. The constructor finds each
 * button by id in the source view, stores it and attaches a listener that forwards clicks to the
 * target. unbind clears the target, each listener and each stored view. A second unbind throws.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class ContactErrorFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here means the bindings are gone.
     */
    private ContactErrorFragment target;

    private View closeButtonView;
    private View passButtonView;
    private View retryButtonView;

    public ContactErrorFragment_ViewBinding(final ContactErrorFragment target, View source) {
        this.target = target;

        View view;
        // Throws if close_button is missing from source; the same holds for the other two ids.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
        closeButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap pops the back stack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_button, "method 'clickPass'");
        passButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'retry'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry();
            }
        });
    }

    @Override
    public void unbind() {
        // Stops a repeated unbind before it dereferences the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners hold the constructor's final target, so clearing them is what
        // lets go of the fragment.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        passButtonView.setOnClickListener(null);
        passButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
