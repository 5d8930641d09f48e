/*
 * Immutable value read by ThemeLoader and used by CodeEditor for its background and text colours.
 * equals and hashCode use only name, so two themes from different files with the same name count
 * as one in sets and maps. A null name makes either method throw NullPointerException.
 */
package com.soltavik.ide.editor.theme.model;

/**
 * A code editor theme read from a VS Code theme file (ThemeLoader): the editor's text, background
 * and divider colours, and the styles of the syntax tokens indexed by their token id (null where a
 * token keeps the text colour). Themes are equal when their names are.
 */
public class ExternalTheme {
    private final String fileName;
    private final String name;
    private final int foregroundColor;
    private final int backgroundColor;
    private final ExternalStyle dividerStyle;
    private final ExternalStyle[] syntaxStyles;

    public ExternalTheme(String fileName, String name, int foregroundColor, int backgroundColor,
                         ExternalStyle dividerStyle, ExternalStyle[] syntaxStyles) {
        this.fileName = fileName;
        this.name = name;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.dividerStyle = dividerStyle;
        this.syntaxStyles = syntaxStyles;
    }

    /** The theme's file under assets/themes/vscode/. */
    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ExternalStyle getDividerStyle() {
        return dividerStyle;
    }

    public ExternalStyle[] getSyntaxStyles() {
        // The array itself is returned, so a change made by one caller changes this theme for
        // everyone who holds it.
        return syntaxStyles;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) is false.
        return other instanceof ExternalTheme && name.equals(((ExternalTheme) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
