/*
 * An EditText that applies a bold typeface from the app's assets in each of its constructors, so
 * it looks the same whether it is built in code or inflated from XML; FontCache reads the file
 * once and shares it.
 */
package com.live.om_saravanabava.customwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomBoldEditText extends AppCompatEditText {

    public CustomBoldEditText(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CustomBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Runs after the super constructor, so this font replaces any typeface that XML attributes or
     * a style set.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("celias-bold.ttf", context);
        setTypeface(customFont);
    }
}
