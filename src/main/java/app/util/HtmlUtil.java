/*
 * Picks the fromHtml overload by API level: the one taking flags from Android N on, the older one
 * before it.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Styled text from HTML markup, such as key labels with sub- and superscripts.
 */
public class HtmlUtil {

    private HtmlUtil() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(CharSequence html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the older parsing.
            return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html.toString());
    }
}
