/*
 * Connects four buttons in an account screen's view to click handlers on an AccountFragment, and
 * can remove that wiring again. The constructor finds each button by id inside the source view and
 * keeps a reference to it. It attaches a listener to each one that forwards the click to the
 * matching target method. unbind drops the target and clears every listener. It may run only once;
 * a second call throws.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.quavenor.vivacysecurity.R;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
     * cleared.
     */
    private AccountFragment target;

    private View backButtonView;
    private View historicButtonView;
    private View accountButtonView;
    private View logoutButtonView;

    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, naming the handler in its message,
        // so the layout must contain all four ids.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
        backButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches clickBack
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.historic_button, "method 'clickHistory'");
        historicButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_button, "method 'clickAccountForm'");
        accountButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAccountForm();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_button, "method 'clickLogout'");
        logoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogout();
            }
        });
    }

    @Override
    public void unbind() {
        // Guard against a second unbind, which would otherwise hit the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the constructor's final target parameter, not the field, so
        // clearing each listener is what releases the fragment.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        historicButtonView.setOnClickListener(null);
        historicButtonView = null;
        accountButtonView.setOnClickListener(null);
        accountButtonView = null;
        logoutButtonView.setOnClickListener(null);
        logoutButtonView = null;
    }
}
