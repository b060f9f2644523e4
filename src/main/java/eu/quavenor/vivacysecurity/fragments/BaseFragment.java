package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.RxFragment;

/**
 * Base of every screen shown in MainActivity's fragment container: binds the views of the
 * subclass (through its *_ViewBinding) once the view exists, unbinds them when it goes, and lets
 * the fragment handle the back key first.
 */
public abstract class BaseFragment extends RxFragment {
    private Unbinder mUnbinder;

    /**
     * Subclasses call super first, so their bound views are set before they use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super and before any subclass code, so the bound fields are set once
        // the subclass's onViewCreated continues; the Unbinder is kept to clear them later.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // A fragment brought back from the back stack gets a new view and binds again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Unbinding comes before super, so the view fields are already null while the fragment
        // lives on without a view.
        super.onDestroyView();
    }

    /**
     * Called by MainActivity on a back press. Returns true when the fragment handled it; false lets
     * the activity pop the back stack.
     */
    public boolean onBackPressed() {
        // By default the back press is left to the activity.
        return false;
    }
}
