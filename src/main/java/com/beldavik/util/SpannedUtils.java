/*
 * Parses an HTML string into styled text, using the flag-based Html.fromHtml on API 24 and later
 * and the older overload below that.
 */
package com.beldavik.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

public class SpannedUtils {
    @SuppressWarnings("deprecation")
    public static Spanned getFromHtmlString(String htmlString) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // With this flag, paragraph elements are separated by a single line break.
                return Html.fromHtml(htmlString, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
            } else {
                return Html.fromHtml(htmlString);
            }
        } catch (NullPointerException e) {
            // A null string yields an empty result
        }
        // Reached only after a NullPointerException.
        return new SpannedString("");
    }
}
