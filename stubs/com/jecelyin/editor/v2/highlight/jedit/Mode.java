// Stand-in for com.jecelyin.editor.v2.highlight.jedit.Mode, an edit mode of the jEdit syntax engine in
// 920 Text Editor (not on Maven Central): a name and the token marker that colours its lines.
package com.jecelyin.editor.v2.highlight.jedit;

import com.jecelyin.editor.v2.highlight.jedit.syntax.TokenMarker;

public class Mode {
    private final String name;
    private final TokenMarker tokenMarker;

    public Mode(String name, TokenMarker tokenMarker) {
        this.name = name;
        this.tokenMarker = tokenMarker;
    }

    public String getName() {
        return name;
    }

    public TokenMarker getTokenMarker() {
        return tokenMarker;
    }
}
