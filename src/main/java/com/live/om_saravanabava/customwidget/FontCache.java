/*
 * Memoises typefaces by asset file name in one static map shared by the custom widgets, so a font
 * file is read from the assets once per process.
 */
package com.live.om_saravanabava.customwidget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                // On a load failure it returns null and caches nothing, so the next call for that
                // name tries again.
                return null;
            }

            fontCache.put(fontname, typeface);
        }

        return typeface;
    }
}
