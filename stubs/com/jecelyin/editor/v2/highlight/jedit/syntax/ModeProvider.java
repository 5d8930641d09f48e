// Stand-in for com.jecelyin.editor.v2.highlight.jedit.syntax.ModeProvider of the jEdit syntax engine in
// 920 Text Editor (not on Maven Central). It knows the one mode the code asks for, "mathematica"
// (Wolfram Language); names are matched ignoring case, and an unknown name gives null.
package com.jecelyin.editor.v2.highlight.jedit.syntax;

import com.jecelyin.editor.v2.highlight.jedit.Mode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public class ModeProvider {
    public static ModeProvider instance = new ModeProvider();

    private final Mode mathematica = new Mode("mathematica", new TokenMarker("(*", "*)",
            new HashSet<>(Arrays.asList("Block", "Break", "Continue", "Do", "For", "Function", "If",
                    "Module", "Return", "Switch", "Table", "Which", "While", "With")),
            new HashSet<>(Arrays.asList("All", "Automatic", "ComplexInfinity", "Degree", "E", "False",
                    "I", "Indeterminate", "Infinity", "None", "Null", "Pi", "True"))));

    public Mode getMode(String name) {
        if (name == null) return null;
        return name.toLowerCase(Locale.ROOT).equals(mathematica.getName()) ? mathematica : null;
    }
}
