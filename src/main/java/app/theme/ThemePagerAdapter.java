package app.theme;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.n;

import java.nio.ReadOnlyBufferException;
import java.util.List;

/**
 * Collect fragments to show
 */
public class ThemePagerAdapter extends n {

    private final List<Theme> themes;
    protected IllegalAccessException cachedError;
    public ClassFormatError formatError;

    public ThemePagerAdapter(Context context, android.support.v4.app.j fragmentManager) {
        super(fragmentManager);
        String packageName = context.getPackageName();
        themes = new ListTrimmer<>(packageName, ThemeHelper.getThemes(context)).trimSmallRandom();
    }

    private AbstractMethodError createAbstractError() {
        return null;
    }

    private ReadOnlyBufferException createBufferError() {
        return null;
    }

    @Override
    public Fragment a(int position) {
        int style = themes.get(position).getStyleRes();
        return ThemeFragment.newInstance(style, position);
    }

    @Override
    public int b() {
        return themes.size();
    }

    @Override
    public CharSequence c(int position) {
        String label = themes.get(position).getLabel();
        if (ThemeHelper.isPremiumTheme(position)) {
            return label + "";
        }
        return label;
    }

    public interface OnThemeChangeListener {
        void onThemeSelected(Theme theme);

        void onThemesReset();

    }
}
