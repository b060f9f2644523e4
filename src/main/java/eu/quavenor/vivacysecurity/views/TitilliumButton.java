/*
 * Button that swaps its typeface for a Titillium Web asset loaded through FontCache. Construction
 * first maps the style already set on the button to a matching font. Then, if the XML sets
 * titilliumWeight, it applies that weight instead.
 */
package eu.quavenor.vivacysecurity.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.utils.FontCache;

public class TitilliumButton extends Button {
	public TitilliumButton(Context context) {
		this(context, null);
	}

	public TitilliumButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitilliumButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFromAttributes(attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TitilliumButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initFromAttributes(attrs, defStyleAttr, defStyleRes);
	}

	private void initFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// Weight 0 matches the current style, so the button gets a Titillium font even when no
		// attributes are given.
		applyFontWeight(0);

		if (attrs != null) {
			Resources.Theme theme = getContext().getTheme();
			TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.TitilliumButton, 0, 0);

			if (a.hasValue(R.styleable.TitilliumButton_titilliumWeight)) {
				int fontWeight = a.getInt(R.styleable.TitilliumButton_titilliumWeight, 0);
				// This second call reads the style of the typeface the first call set, not the
				// original one.
				applyFontWeight(fontWeight);
			}

			// TypedArray instances are pooled, so recycle must come after the last read.
			a.recycle();
		}
	}

	/**
	 * Weight 0 keeps the current style as bold, italic, bold italic or regular. Weight 1 gives
	 * SemiBold, using SemiBoldItalic for ITALIC or BOLD_ITALIC. Then 2 gives Light, 3 Black, 4
	 * LightItalic and 5 Bold. Any other weight leaves the typeface unchanged.
	 */
	private void applyFontWeight(int fontWeight) {
		switch (fontWeight) {
			case 0:
				switch (this.getTypeface().getStyle()) {
					case Typeface.BOLD:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-Bold.ttf", getContext()));
						break;
					case Typeface.ITALIC:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-Italic.ttf", getContext()));
						break;
					case Typeface.BOLD_ITALIC:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-BoldItalic.ttf", getContext()));
						break;
					case Typeface.NORMAL:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-Regular.ttf", getContext()));
						break;
				}
				break;
			case 1:
				switch (this.getTypeface().getStyle()) {
					case Typeface.ITALIC:
					case Typeface.BOLD_ITALIC:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-SemiBoldItalic.ttf", getContext()));
						break;
					case Typeface.NORMAL:
					case Typeface.BOLD:
						setTypeface(FontCache.loadTypeface("TitilliumWeb-SemiBold.ttf", getContext()));
						break;
				}
				break;
			case 2:
				setTypeface(FontCache.loadTypeface("TitilliumWeb-Light.ttf", getContext()));
				break;
			case 3:
				setTypeface(FontCache.loadTypeface("TitilliumWeb-Black.ttf", getContext()));
				break;
			case 4:
				setTypeface(FontCache.loadTypeface("TitilliumWeb-LightItalic.ttf", getContext()));
				break;
			case 5:
				setTypeface(FontCache.loadTypeface("TitilliumWeb-Bold.ttf", getContext()));
				break;
		}
	}
}
