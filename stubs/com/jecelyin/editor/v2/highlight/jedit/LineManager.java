// Stand-in for com.jecelyin.editor.v2.highlight.jedit.LineManager, the line table of the jEdit syntax
// engine in 920 Text Editor (not on Maven Central). As in jEdit, a line's end offset is the offset
// just past its newline, and the last line ends one past the text (a virtual final newline).
package com.jecelyin.editor.v2.highlight.jedit;

public class LineManager {
    private int[] endOffsets = {1};
    private int lineCount = 1;

    /** Rebuilds the table from the whole text. */
    public void setText(CharSequence text) {
        int n = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') n++;
        }
        int[] ends = new int[n];
        int line = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') ends[line++] = i + 1;
        }
        ends[line] = text.length() + 1;
        endOffsets = ends;
        lineCount = n;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getLineOfOffset(int offset) {
        int low = 0;
        int high = lineCount - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (endOffsets[mid] <= offset) low = mid + 1;
            else high = mid;
        }
        return low;
    }

    public int getLineStartOffset(int line) {
        return line <= 0 ? 0 : endOffsets[line - 1];
    }

    public int getLineEndOffset(int line) {
        return endOffsets[line];
    }
}
