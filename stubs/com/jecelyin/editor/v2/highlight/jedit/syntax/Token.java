// Stand-in for com.jecelyin.editor.v2.highlight.jedit.syntax.Token, the token list of the jEdit syntax
// engine in 920 Text Editor (not on Maven Central). Ids are jEdit's; a theme's style array is indexed
// by them (INVALID = 7 is the error style).
package com.jecelyin.editor.v2.highlight.jedit.syntax;

public class Token {
    public static final byte NULL = 0;
    public static final byte COMMENT1 = 1;
    public static final byte DIGIT = 5;
    public static final byte FUNCTION = 6;
    public static final byte INVALID = 7;
    public static final byte KEYWORD1 = 8;
    public static final byte KEYWORD2 = 9;
    public static final byte LITERAL1 = 13;
    public static final byte OPERATOR = 18;
    public static final byte END = 127;

    /** The token type. */
    public byte id;
    /** The start offset, relative to the start of the line. */
    public int offset;
    public int length;
    public Token next;

    public Token(byte id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
