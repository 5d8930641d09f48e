/*
 * Pairs a displayable label with the style resource applied for it.
 */
package app.theme;

/**
 * A theme the user can choose: its label in the theme list and its style resource.
 */
public interface Theme {
    String getLabel();

    int getStyleRes();
}
