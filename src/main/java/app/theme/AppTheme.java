/*
 * Each constant pairs a style resource with the label that is shown to users and saved as the
 * selected theme name. ThemeHelper.loadThemes copies these constants in declaration order, except
 * that the one matching the default_theme resource moves to the front. Positions below
 * ThemeHelper.FREE_THEME_COUNT (3) are then treated as free and the rest as premium. Reordering
 * constants therefore changes which themes are free.
 */
package app.theme;

import com.calculator.tool.fx350ex.R;

/**
 * This class specifies themes for the calculator application.
 */
public enum AppTheme implements Theme {
    //free version
    ThemeSolidBlack(R.style.ThemeSolidBlack, "Black"),

    ThemeSolidWhite(R.style.ThemeSolidWhite, "White"),

    ThemeShadesOfGrey(R.style.ThemeShadesOfGrey, "Shade of grey"),

    //Premium version
    ThemeAmoled(R.style.ThemeAmoled, "Amoled"),

    ThemeAnalog(R.style.ThemeAnalog, "Analog"),

    ThemeBlackWithBlue(R.style.ThemeBlackWithBlue, "Black Blue"),

    ThemeBlackWithGold(R.style.ThemeBlackWithGold, "Black Gold"),

    ThemeBlackWithGray(R.style.ThemeBlackWithGray, "Black Gray"),

    ThemeBluishBlackWithWhite(R.style.ThemeBluishBlackWithWhite, "Bluish Black White"),

    ThemeBluishGrayWithGreen(R.style.ThemeBluishGrayWithGreen, "Bluish Black Green"),

    ThemeLightGray(R.style.ThemeLightGray, "Light Gray"),

    ThemeNeonBlue(R.style.ThemeNeonBlue, "Neon Blue"),

    ThemeNeonGreen(R.style.ThemeNeonGreen, "Neon Green"),

    ThemeNeonOrange(R.style.ThemeNeonOrange, "Neon Orange"),

    ThemeOrange(R.style.ThemeOrange, "Orange"),

    ThemePinkRed(R.style.ThemePinkRed, "Pink Red"),

    ThemeTronBlue(R.style.ThemeTronBlue, "Tron Blue"),

    ThemeTurquoiseWithWhite(R.style.ThemeTurquoiseWithWhite, "Turquoise White"),

    ThemeWhiteWithBlue(R.style.ThemeWhiteWithBlue, "White Blue"),

    ThemeColorful(R.style.ThemeColorful, "Colorful"),

    ThemeGradientGreen(R.style.ThemeGradientGreen, "Gradient Green"),

    ThemeGradientRed(R.style.ThemeGradientRed, "Gradient Red"),

    ThemeGradientPurple(R.style.ThemeGradientPurple, "Gradient Purple"),

    ThemeGradientMagenta(R.style.ThemeGradientMagenta, "Gradient Magenta"),

    ThemeGradientBlue(R.style.ThemeGradientBlue, "Gradient Blue"),

    ThemeGradientGreenBlack(R.style.ThemeGradientGreenBlack, "Gradient GreenBlack"),

    ThemeTavern(R.style.ThemeTavern, "Tavern"),

    ThemeBusiness(R.style.ThemeBusiness, "Business"),

    ThemeOffice(R.style.ThemeOffice, "Office"),

    ThemeRetro(R.style.ThemeRetro, "Retro"),

    ThemeModern(R.style.ThemeModern, "Modern");

    private final int styleRes;
    /**
     * The selected theme is matched to this label case-insensitively. ThemeFragment also uses it
     * in the cache file name themes/<label>.png, so renaming a label loses a saved selection and
     * its cached preview.
     */
    private final String label;

    AppTheme(int styleRes, String name) {

        this.styleRes = styleRes;
        this.label = name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getStyleRes() {
        return styleRes;
    }
}
