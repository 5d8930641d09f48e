// Stand-in for com.jecelyin.editor.v2.highlight.ExternalEditorModel, the document model of 920 Text
// Editor's highlighter (its Buffer) as the code uses it (not on Maven Central). It follows the
// editor's Editable: insert and remove rebuild the line table from it, and tokenizeLine runs the
// mode's token marker over one line, carrying block comments over from the lines above.
package com.jecelyin.editor.v2.highlight;

import android.content.Context;
import android.text.Editable;

import com.jecelyin.editor.v2.highlight.jedit.LineManager;
import com.jecelyin.editor.v2.highlight.jedit.Mode;
import com.jecelyin.editor.v2.highlight.jedit.Segment;
import com.jecelyin.editor.v2.highlight.jedit.syntax.DefaultTokenHandler;

public class ExternalEditorModel {
    private final LineManager lineManager = new LineManager();
    private Editable editable;
    private Mode mode;

    public void setMode(Mode mode, Context context) {
        this.mode = mode;
    }

    public void setEditable(Editable editable) {
        this.editable = editable;
        lineManager.setText(text());
    }

    /** The Editable already holds the change; the line table is rebuilt from it. */
    public void remove(int offset, int length) {
        lineManager.setText(text());
    }

    /** The Editable already holds the change; the line table is rebuilt from it. */
    public void insert(int offset, CharSequence text) {
        lineManager.setText(text());
    }

    public LineManager getLineManager() {
        return lineManager;
    }

    public boolean canHighlight() {
        return mode != null && mode.getTokenMarker() != null;
    }

    /** Copies the line, without its newline, into the segment (offset 0). */
    public void getLineText(int line, Segment segment) {
        CharSequence text = text();
        int start = Math.min(lineManager.getLineStartOffset(line), text.length());
        int end = Math.max(start, Math.min(lineManager.getLineEndOffset(line) - 1, text.length()));
        char[] chars = new char[end - start];
        for (int i = start; i < end; i++) chars[i - start] = text.charAt(i);
        segment.array = chars;
        segment.offset = 0;
        segment.count = chars.length;
    }

    public void tokenizeLine(int line, DefaultTokenHandler handler) {
        Segment segment = new Segment();
        DefaultTokenHandler ignored = new DefaultTokenHandler();
        boolean inComment = false;
        for (int i = 0; i < line; i++) {
            getLineText(i, segment);
            inComment = mode.getTokenMarker().markTokens(segment, inComment, ignored);
        }
        getLineText(line, segment);
        mode.getTokenMarker().markTokens(segment, inComment, handler);
    }

    private CharSequence text() {
        return editable == null ? "" : editable;
    }
}
