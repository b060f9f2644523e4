/*
 * Abstract RelativeLayout that binds ButterKnife views while it is attached. Each attach binds
 * this view and then calls initViews, so subclasses see bound fields there, and each detach
 * unbinds them. Every constructor chain ends by passing the attributes to readAttributes; the
 * four-argument form is marked for Lollipop and later.
 */
package eu.quavenor.vivacysecurity.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterRelativeLayout extends RelativeLayout {
	private Unbinder unbinder;

	public ButterRelativeLayout(Context context) {
		this(context, null);
	}

	public ButterRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ButterRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ButterRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Called from the constructor before subclass field initialisers run, so implementations
	 * cannot rely on their own fields.
	 */
	protected abstract void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes);

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		unbinder = ButterKnife.bind(this);

		initViews();
	}

	protected abstract void initViews();

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		unbinder.unbind();
	}
}
