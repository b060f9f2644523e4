package androidx.fragment.app;

import android.view.View;

/**
 * Posted callback that runs only if the fragment still has an object from k(); it clears that view
 * and hands the fragment back to the manager.
 */
class FragmentManagerImpl$3$1 implements Runnable {
	final FragmentManagerImpl$3 this$1;

	FragmentManagerImpl$3$1(FragmentManagerImpl$3 outer) {
		this.this$1 = outer;
	}

	@Override
	public void run() {
		if (this.this$1.val$b.k() != null) {
			this.this$1.val$b.a((View) null);
			FragmentManagerImpl manager = this.this$1.this$0;
			Fragment fragment = this.this$1.val$b;
			manager.a(fragment, fragment.F(), 0, 0, false);
		}

	}
}
