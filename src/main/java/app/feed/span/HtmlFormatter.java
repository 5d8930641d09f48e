/*
 * Turns simple inline markup in a SpannableStringBuilder into Android styling spans, editing the
 * builder in place. applyHtmlStyles runs five passes in a fixed order (sup, sub, small,
 * double-underscore underline, double-asterisk bold). Each pass goes through applySpan, which
 * removes the markers and wraps the inner text in a fresh span.
 */
package app.feed.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import c.f.a.misc.Transform;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlFormatter {
    public Double ratio;
    public IllegalStateException error;

    /**
     * startOffset and endOffset are the lengths of the opening and closing markers. The inner text
     * between them is copied, given one span from spanFactory, and put back in place of the whole
     * match. Example: in "x<sup>2</sup>" the match is 1..13 and the content is 6..7, "2", so the
     * builder becomes "x2" with a superscript on "2".
     */
    private void applySpan(Pattern pattern, int startOffset, int endOffset, SpannableStringBuilder builder, Transform<Object,Object> spanFactory) {
        Matcher matcher = pattern.matcher(builder);
        // The matcher is rebuilt after each replacement because the builder has shrunk, so each
        // search starts again from the beginning; the loop ends once no marker pair is left.
        while (matcher != null && matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            SpannableString content = new SpannableString(builder.subSequence(start + startOffset, end - endOffset));
            // spanFactory is called once per match with a null argument, so each match gets its
            // own span object. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
            // unstyled.
            content.setSpan(spanFactory.apply(null), 0, content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.replace(start, end, content);
            matcher = pattern.matcher(builder);
        }
    }

    /**
     * The lazy .*? pairs each opener with the nearest closer. Without DOTALL, '.' does not match
     * line breaks, so a tag pair split across lines is left as plain text.
     */
    public void applyHtmlStyles(SpannableStringBuilder ssb) {

        // <sup>
        applySpan(
                Pattern.compile("<sup>(.*?)</sup>"),
                5, 6, ssb, new Transform<Object, Object>() {
                    @Override
                    public Object apply(Object obj) {
                        return new SuperscriptSpan();
                    }
                }
        );

        // <sub>
        applySpan(
                Pattern.compile("<sub>(.*?)</sub>"),
                5, 6, ssb, new Transform<Object, Object>() {
                    @Override
                    public Object apply(Object obj) {
                        return new SubscriptSpan();
                    }
                }
        );

        // <small>
        applySpan(
                Pattern.compile("<small>(.*?)</small>"),
                7, 8, ssb, new Transform<Object, Object>() {
                    @Override
                    public Object apply(Object obj) {
                        // Shrinks the wrapped text to three quarters of the surrounding size.
                        return new RelativeSizeSpan(0.75f);
                    }
                }
        );

        // __underline__
        applySpan(
                Pattern.compile("__(.*?)__"),
                2, 2, ssb, new Transform<Object, Object>() {
                    @Override
                    public Object apply(Object obj) {
                        return new UnderlineSpan();
                    }
                }
        );

        // **bold**
        applySpan(
                Pattern.compile("\\*\\*(.*?)\\*\\*"),
                2, 2, ssb, new Transform<Object, Object>() {
                    @Override
                    public Object apply(Object obj) {
                        return new StyleSpan(Typeface.BOLD);
                    }
                }
        );
    }
}
