/*
 * RelativeLayout whose horizontal translation can be read and set as a fraction of its width
 * through getXFraction and setXFraction. While the width is still 0, setXFraction waits for the
 * next pre-draw pass and then retries. The inherited attribute and view hooks do nothing.
 */
package eu.quavenor.vivacysecurity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class FragmentRelativeLayout extends ButterRelativeLayout {
	private ViewTreeObserver.OnPreDrawListener preDrawListener;

	public FragmentRelativeLayout(Context context) {
		super(context);
	}

	public FragmentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FragmentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FragmentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public float getXFraction() {
		// A translation of 200 on a width of 400 gives 0.5. A width of 0 returns 0 so the code
		// never divides by zero.
		return this.getWidth() == 0 ? 0 : getTranslationX() / this.getWidth();
	}

	public void setXFraction(final float fraction) {
		if (this.getWidth() == 0) {
			// Only the first pending fraction is kept; later calls before the next predraw are dropped.
			if (preDrawListener == null) {
				preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// The listener removes itself and clears the field before retrying, so a
						// retry that still sees width 0 can register anew. Returning true lets the
						// frame draw.
						getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
						preDrawListener = null;
						setXFraction(fraction);
						return true;
					}
				};
				getViewTreeObserver().addOnPreDrawListener(preDrawListener);
			}
		} else {
			setTranslationX(getWidth() * fraction);
		}
	}

	@Override
	protected void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

	}

	@Override
	protected void initViews() {

	}
}
