/*
 * Builds an ExternalTheme from one JSON asset. It takes the editor colours from colors, then tests
 * every scope of every tokenColors rule against the fixed SCOPES table. styles and matched are
 * parallel arrays indexed by token id, and each id keeps the style of its longest matching scope.
 * A missing required key makes load throw JSONException.
 */
package com.soltavik.ide.editor.themes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.jecelyin.editor.v2.highlight.jedit.syntax.FontStyle;
import com.jecelyin.editor.v2.highlight.jedit.syntax.Token;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.ide.editor.theme.model.ExternalStyle;
import com.soltavik.ide.editor.theme.model.ExternalTheme;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a VS Code colour theme from assets/themes/vscode/: its name, the colours
 * editor.foreground, editor.background and editorGroup.border (the divider), and its tokenColors
 * rules. Each syntax token gets the style of the rule whose scope matches the token's scope most
 * closely ("keyword" matches keyword.operator, "keyword.operator" matches it more closely). The
 * error token (Token.INVALID) is red when no rule styles it.
 */
public class ThemeLoader {
    private static final String FOLDER = "themes/vscode/";
    /** The TextMate scope of each token id, by index. */
    private static final String[] SCOPES = new String[Token.OPERATOR + 1];

    static {
        // Ids without an entry stay null and never match, so their styles stay null.
        SCOPES[Token.COMMENT1] = "comment";
        SCOPES[Token.DIGIT] = "constant.numeric";
        SCOPES[Token.FUNCTION] = "entity.name.function";
        SCOPES[Token.INVALID] = "invalid";
        SCOPES[Token.KEYWORD1] = "keyword.control";
        SCOPES[Token.KEYWORD2] = "constant.language";
        SCOPES[Token.LITERAL1] = "string";
        SCOPES[Token.OPERATOR] = "keyword.operator";
    }

    public static ExternalTheme load(Context context, String fileName) throws IOException, JSONException {
        JSONObject json = new JSONObject(StreamUtils.readString(context.getAssets().open(FOLDER + fileName)));
        JSONObject colors = json.getJSONObject("colors");
        String foreground = colors.getString("editor.foreground");
        ExternalStyle[] styles = new ExternalStyle[SCOPES.length];
        // Holds the length of the scope that set each style; 0 means none yet, and only a strictly
        // longer scope can replace it.
        int[] matched = new int[SCOPES.length];
        JSONArray rules = json.getJSONArray("tokenColors");
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            Object scope = rule.get("scope");
            // A scope can be an array or a single string of comma-separated scopes; for example,
            // "comment, string" becomes comment and string after trimming.
            JSONArray scopes = scope instanceof JSONArray
                    ? (JSONArray) scope : new JSONArray(Arrays.asList(scope.toString().split(",")));
            for (int k = 0; k < scopes.length(); k++) {
                String s = scopes.getString(k).trim();
                for (int id = 0; id < SCOPES.length; id++) {
                    // Example for keyword.operator: the rule scope keyword (7 characters) matches
                    // by prefix and sets matched to 7; a later keyword.operator (16) replaces it,
                    // but a later keyword does not. A scope of equal length keeps the earlier
                    // rule, and an empty scope never matches.
                    if (SCOPES[id] != null && s.length() > matched[id]
                            && (SCOPES[id].equals(s) || SCOPES[id].startsWith(s + "."))) {
                        styles[id] = style(rule.getJSONObject("settings"), foreground);
                        matched[id] = s.length();
                    }
                }
            }
        }
        if (styles[Token.INVALID] == null) {
            styles[Token.INVALID] = new ExternalStyle(Color.RED, 0, null);
        }
        return new ExternalTheme(fileName, json.getString("name"),
                color(foreground), color(colors.getString("editor.background")),
                new ExternalStyle(color(colors.getString("editorGroup.border")), 0, null), styles);
    }

    private static ExternalStyle style(JSONObject settings, String foreground) {
        String fontStyle = settings.optString("fontStyle");
        // Example: a fontStyle of bold italic gives BOLD | ITALIC; underline alone, or no
        // fontStyle, gives 0, which is stored as a null FontStyle.
        int style = (fontStyle.contains("bold") ? Typeface.BOLD : 0) | (fontStyle.contains("italic") ? Typeface.ITALIC : 0);
        // A rule without its own foreground takes the theme's editor.foreground; the background is
        // always 0.
        return new ExternalStyle(color(settings.optString("foreground", foreground)), 0,
                style == 0 ? null : new FontStyle(style));
    }

    /** A colour in VS Code's form, #RRGGBB or #RRGGBBAA. */
    private static int color(String value) {
        // Example: #1E1E1E gives rgb 0x1E1E1E and alpha 0xFF, so the result is 0xFF1E1E1E;
        // #FF000080 gives 0x80FF0000, a negative int that is still a valid ARGB colour.
        int rgb = (int) Long.parseLong(value.substring(1, 7), 16);
        int alpha = value.length() == 9 ? Integer.parseInt(value.substring(7), 16) : 0xFF;
        return (alpha << 24) | rgb;
    }
}
