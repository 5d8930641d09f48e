/*
 * Turns syntax tokens into Android spans for each line. applyStyles tokenizes every line in an
 * inclusive range. collectSpans then converts the token chain into absolute offset ranges, merging
 * neighbors that share a style. applySpans replaces the line's earlier spans with foreground, font
 * style and background spans. applyErrorSpans marks whole lines with the theme's error style
 * through the same map. In both paths, every span set is recorded in spanMap under its line index,
 * so the next pass over that line can remove it.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.ExternalStyle;
import com.soltavik.ide.editor.theme.model.ExternalTheme;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.jecelyin.editor.v2.highlight.jedit.Segment;
import com.jecelyin.editor.v2.highlight.jedit.syntax.DefaultTokenHandler;
import com.jecelyin.editor.v2.highlight.jedit.syntax.FontStyle;
import com.jecelyin.editor.v2.highlight.jedit.syntax.Token;

public class SpanApplier {
    public ByteArrayOutputStream byteStream;
    private BigDecimal decimalField;

    /**
     * Removes the spans recorded for this line before adding new ones, so repeated styling never
     * stacks spans.
     */
    private void applySpans(Spannable spannable, int index, ArrayList<com.jecelyin.editor.v2.highlight.ExternalSpanInfo> spanInfos, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap) {
        ArrayList<? extends CharacterStyle> spans = spanMap.remove(index);
        if (spans != null) {
            Iterator<? extends CharacterStyle> it = spans.iterator();
            while (it.hasNext()) {
                spannable.removeSpan((CharacterStyle) it.next());
            }
        }
        int length = spannable.length();
        ArrayList<CharacterStyle> charStyles = new ArrayList<>(spanInfos.size());
        Iterator<com.jecelyin.editor.v2.highlight.ExternalSpanInfo> it = spanInfos.iterator();
        while (it.hasNext()) {
            com.jecelyin.editor.v2.highlight.ExternalSpanInfo hi = it.next();
            // Clamps ranges that run past the text. For example, endOffset 120 with length 100
            // becomes 100.
            if (hi.endOffset > length) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", Integer.valueOf(hi.endOffset), Integer.valueOf(length));
                hi.endOffset = length;
            }
            // Empty or reversed ranges, including any made empty by clamping such as 100..100, are
            // logged and skipped.
            if (hi.startOffset >= hi.endOffset) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", Integer.valueOf(hi.startOffset), Integer.valueOf(hi.endOffset));
            } else {
                ForegroundColorSpan fcs = new ForegroundColorSpan(hi.style.getForegroundColor());
                spannable.setSpan(fcs, hi.startOffset, hi.endOffset, 33);
                charStyles.add(fcs);
                // A StyleSpan is added only when getFontStyle() is non-null and its getStyle() is
                // non-zero.
                if (!(hi.style.getFontStyle() == null || hi.style.getFontStyle().getStyle() == 0)) {
                    StyleSpan ss = new StyleSpan(hi.style.getFontStyle().getStyle());
                    spannable.setSpan(ss, hi.startOffset, hi.endOffset, 33);
                    charStyles.add(ss);
                }
                // A background span is added only when the background color is nonzero.
                if (hi.style.getBackgroundColor() != 0) {
                    BackgroundColorSpan bc = new BackgroundColorSpan(hi.style.getBackgroundColor());
                    spannable.setSpan(bc, hi.startOffset, hi.endOffset, 33);
                    charStyles.add(bc);
                }
            }
        }
        // Stores the list even when it is empty, so the line's old entry is always replaced.
        spanMap.put(index, charStyles);
    }

    /**
     * Token offsets are relative to their line, so the line's start offset is added. For example,
     * a line starting at 40 with a token at offset 3 and length 5 gives 43..48. A token whose
     * style entry is null adds nothing.
     */
    private void collectSpans(ExternalStyle[] styles, com.jecelyin.editor.v2.highlight.ExternalEditorModel syntaxModel, int lineNumber, Token tokenNode, ArrayList<com.jecelyin.editor.v2.highlight.ExternalSpanInfo> spanInfos) {
        int lineOffset = syntaxModel.getLineManager().getLineStartOffset(lineNumber);
        // The walk ends at the node whose id is 127, and every id met on the way must index into
        // styles.
        while (tokenNode.id != 127) {
            int startOffset = tokenNode.offset + lineOffset;
            int endOffset = tokenNode.offset + lineOffset + tokenNode.length;
            ExternalStyle style = styles[tokenNode.id];
            // Advances before the style check, so skipped and merged tokens still move the walk
            // forward.
            tokenNode = tokenNode.next;
            if (style != null) {
                com.jecelyin.editor.v2.highlight.ExternalSpanInfo hi;
                if (spanInfos.isEmpty()) {
                    hi = new com.jecelyin.editor.v2.highlight.ExternalSpanInfo(startOffset, endOffset, style);
                } else {
                    com.jecelyin.editor.v2.highlight.ExternalSpanInfo last = spanInfos.get(spanInfos.size() - 1);
                    // Merges a token into the previous range when the styles are equal and the
                    // ranges touch. For example, 43..48 followed by 48..50 in the same style
                    // becomes one 43..50 range.
                    if (last.style.equals(style) && last.endOffset == startOffset) {
                        last.endOffset = endOffset;
                        continue;
                    } else {
                        hi = new com.jecelyin.editor.v2.highlight.ExternalSpanInfo(startOffset, endOffset, style);
                    }
                }
                spanInfos.add(hi);
            }
        }
    }

    private Thread createThread() {
        return null;
    }

    public BigDecimal createDecimal() {
        return null;
    }

    /**
     * Handles each line from startLineIndex to endLineIndex inclusive. The line's recorded spans
     * are removed before any new marking, so a line that turns blank loses its old marks and gets
     * no new entry.
     */
    public void applyErrorSpans(com.jecelyin.editor.v2.highlight.ExternalEditorModel syntaxModel, ExternalTheme style, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap, Editable editable, int startLineIndex, int endLineIndex, boolean shouldTrim) {
        // One Segment is reused for all lines, and getLineText overwrites it each time.
        Segment cursor = new Segment();
        for (int lineNumber = startLineIndex; lineNumber <= endLineIndex; lineNumber++) {
            ArrayList<? extends CharacterStyle> spans = spanMap.remove(lineNumber);
            if (spans != null) {
                Iterator<? extends CharacterStyle> it = spans.iterator();
                while (it.hasNext()) {
                    editable.removeSpan((CharacterStyle) it.next());
                }
            }
            syntaxModel.getLineText(lineNumber, cursor);
            int start = 0;
            int end = cursor.count;
            // When shouldTrim is false, whitespace is skipped at both ends. For example, "  foo "
            // gives start 2 and end 5. When it is true, the whole line is marked.
            if (!shouldTrim) {
                while (start < end && Character.isWhitespace(cursor.charAt(start))) {
                    start++;
                }
                while (start < end && Character.isWhitespace(cursor.charAt(end - 1))) {
                    end--;
                }
            }
            if (start < end) {
                int lineOffset = syntaxModel.getLineManager().getLineStartOffset(lineNumber);
                ArrayList<CharacterStyle> charStyles = new ArrayList<>(2);
                // Takes the eighth syntax style of the theme, which must be non-null, because its
                // fields are read without a check.
                ExternalStyle errorStyle = style.getSyntaxStyles()[7];
                FontStyle bgColor = errorStyle.getFontStyle();
                if (bgColor != null) {
                    StyleSpan bs = new StyleSpan(bgColor.getStyle());
                    charStyles.add(bs);
                    editable.setSpan(bs, lineOffset + start, lineOffset + end, 33);
                }
                ErrorSpan es = new ErrorSpan(errorStyle.getForegroundColor());
                charStyles.add(es);
                editable.setSpan(es, start + lineOffset, lineOffset + end, 33);
                spanMap.put(lineNumber, charStyles);
            }
        }
    }

    /**
     * Its body is empty, so calling it leaves spannable and spanMap unchanged.
     */
    public void applyNothing(com.jecelyin.editor.v2.highlight.ExternalEditorModel syntaxModel, ExternalTheme style, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap, Spannable spannable, int startLineIndex, int endLineIndex, boolean isPreStart) {
    }

    /**
     * Does nothing when the model cannot highlight. A new token handler is made for each line so
     * that tokens from earlier lines do not carry over.
     */
    public void applyStyles(com.jecelyin.editor.v2.highlight.ExternalEditorModel syntaxModel, ExternalTheme style, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap, Spannable spannable, int startLineIndex, int endLineIndex) {
        if (syntaxModel.canHighlight()) {
            ExternalStyle[] highTheme = style.getSyntaxStyles();
            for (int lineNumber = startLineIndex; lineNumber <= endLineIndex; lineNumber++) {
                DefaultTokenHandler tokenizer = new DefaultTokenHandler();
                syntaxModel.tokenizeLine(lineNumber, tokenizer);
                Token tokenNode = tokenizer.getTokens();
                ArrayList<com.jecelyin.editor.v2.highlight.ExternalSpanInfo> spanInfos = new ArrayList<>();
                collectSpans(highTheme, syntaxModel, lineNumber, tokenNode, spanInfos);
                applySpans(spannable, lineNumber, spanInfos, spanMap);
            }
        }
    }
}
