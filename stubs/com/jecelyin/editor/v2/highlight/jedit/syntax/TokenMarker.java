// Stand-in for com.jecelyin.editor.v2.highlight.jedit.syntax.TokenMarker of the jEdit syntax engine in
// 920 Text Editor (not on Maven Central), which reads jEdit's XML mode files. This one is a small
// hand-written tokenizer: block comments (which may span lines), double-quoted strings, numbers,
// two keyword lists, names followed by '[' as functions, and operator characters.
package com.jecelyin.editor.v2.highlight.jedit.syntax;

import com.jecelyin.editor.v2.highlight.jedit.Segment;

import java.util.Set;

public class TokenMarker {
    private static final String OPERATORS = "+-*/^=<>!&|@;:.,?~%#'_[]{}()\\";
    private final String commentStart;
    private final String commentEnd;
    private final Set<String> keywords1;
    private final Set<String> keywords2;

    public TokenMarker(String commentStart, String commentEnd, Set<String> keywords1, Set<String> keywords2) {
        this.commentStart = commentStart;
        this.commentEnd = commentEnd;
        this.keywords1 = keywords1;
        this.keywords2 = keywords2;
    }

    /**
     * Sends the tokens of one line to the handler, ending with Token.END. inComment tells whether
     * the line starts inside a block comment; returns whether it ends inside one.
     */
    public boolean markTokens(Segment seg, boolean inComment, DefaultTokenHandler handler) {
        Emitter out = new Emitter(seg, handler);
        int n = seg.count;
        int i = 0;
        while (i < n) {
            if (inComment) {
                int end = indexOf(seg, commentEnd, i);
                int stop = end < 0 ? n : end + commentEnd.length();
                out.add(Token.COMMENT1, i, stop - i);
                inComment = end < 0;
                i = stop;
                continue;
            }
            char c = seg.charAt(i);
            if (startsWith(seg, commentStart, i)) {
                inComment = true;
                out.add(Token.COMMENT1, i, commentStart.length());
                i += commentStart.length();
            } else if (c == '"') {
                int j = i + 1;
                while (j < n && seg.charAt(j) != '"') j += seg.charAt(j) == '\\' ? 2 : 1;
                boolean closed = j < n;
                j = Math.min(n, j + 1);
                out.add(closed ? Token.LITERAL1 : Token.INVALID, i, j - i);
                i = j;
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(seg.charAt(i + 1)))) {
                int j = i;
                while (j < n && (Character.isDigit(seg.charAt(j)) || seg.charAt(j) == '.')) j++;
                out.add(Token.DIGIT, i, j - i);
                i = j;
            } else if (Character.isLetter(c) || c == '$') {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(seg.charAt(j)) || seg.charAt(j) == '$')) j++;
                String word = new String(seg.array, seg.offset + i, j - i);
                byte id;
                if (keywords1.contains(word)) id = Token.KEYWORD1;
                else if (keywords2.contains(word)) id = Token.KEYWORD2;
                else if (j < n && seg.charAt(j) == '[') id = Token.FUNCTION;
                else id = Token.NULL;
                out.add(id, i, j - i);
                i = j;
            } else if (OPERATORS.indexOf(c) >= 0) {
                out.add(Token.OPERATOR, i, 1);
                i++;
            } else {
                out.add(Token.NULL, i, 1);
                i++;
            }
        }
        out.flush();
        handler.handleToken(seg, Token.END, n, 0);
        return inComment;
    }

    private static boolean startsWith(Segment seg, String s, int at) {
        if (at + s.length() > seg.count) return false;
        for (int k = 0; k < s.length(); k++) {
            if (seg.charAt(at + k) != s.charAt(k)) return false;
        }
        return true;
    }

    private static int indexOf(Segment seg, String s, int from) {
        for (int i = from; i + s.length() <= seg.count; i++) {
            if (startsWith(seg, s, i)) return i;
        }
        return -1;
    }

    /** Joins neighbouring runs of the same id into one token. */
    private static class Emitter {
        private final Segment seg;
        private final DefaultTokenHandler handler;
        private byte id = -1;
        private int start;
        private int length;

        Emitter(Segment seg, DefaultTokenHandler handler) {
            this.seg = seg;
            this.handler = handler;
        }

        void add(byte id, int start, int length) {
            if (id == this.id && this.start + this.length == start) {
                this.length += length;
                return;
            }
            flush();
            this.id = id;
            this.start = start;
            this.length = length;
        }

        void flush() {
            if (id != -1 && length > 0) handler.handleToken(seg, id, start, length);
            id = -1;
        }
    }
}
