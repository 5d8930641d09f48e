// Stand-in for com.jecelyin.editor.v2.highlight.jedit.syntax.DefaultTokenHandler of the jEdit syntax
// engine in 920 Text Editor (not on Maven Central): collects one line's tokens in a linked list.
package com.jecelyin.editor.v2.highlight.jedit.syntax;

import com.jecelyin.editor.v2.highlight.jedit.Segment;

public class DefaultTokenHandler {
    private Token firstToken;
    private Token lastToken;

    /** Returns the first token of the line; the list ends with a Token.END token. */
    public Token getTokens() {
        return firstToken;
    }

    public void handleToken(Segment seg, byte id, int offset, int length) {
        Token token = new Token(id, offset, length);
        if (firstToken == null) firstToken = token;
        else lastToken.next = token;
        lastToken = token;
    }
}
