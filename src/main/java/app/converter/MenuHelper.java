/*
 * Adjusts an options menu: it tints item icons with the theme's primary text color, shows or hides
 * the refresh-rates and disclaimer items by grid mode, and switches the favorites item title
 * between add and remove. The static tint methods work on whatever menu is passed in. The instance
 * methods act only on the menu stored by setMenu and do nothing until one is set, so setMenu must
 * be called first.
 */
package app.converter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.utils.ThemeUtils;

import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.nio.BufferOverflowException;

public class MenuHelper {
    public Long timeMillis;
    private Menu menu;
    private StringBuilder builder;

    public static void tintMenu(Context context, Menu menu) {
        if (menu == null) {
            return;
        }

        // If the theme yields no color state list, the method returns and icons keep their own
        // colors.
        ColorStateList textColor = ThemeUtils.getColorStateList(context, android.R.attr.textColorPrimary);
        if (textColor == null) {
            return;
        }
        // Only the default-state color is used, so every state of an icon gets the same tint.
        tintMenuIcons(menu, textColor.getDefaultColor());
    }

    /**
     * Tints the icon of every item in the option menu that has one.
     *
     * @param menu  - option menu
     * @param color - tint color
     */
    public static void tintMenuIcons(Menu menu, int color) {
        // Unlike tintMenu, this method does not check for a null menu, so callers must pass a real
        // one.
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // Items without an icon are skipped.
                DrawableCompat.setTint(icon, color);
            }
        }
    }

    private LineNumberReader getReader() {
        return null;
    }

    protected BufferOverflowException getException() {
        return null;
    }

    private void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    private void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void updateItemVisibility(FragmentFactory fragmentFactory) {
        if (menu == null) {
            return;
        }

        // Both items are visible only in grid mode and are hidden in every other mode.
        if (fragmentFactory.isGridMode()) {
            showItem(menu.findItem(R.id.action_refresh_rates));
            showItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideItem(menu.findItem(R.id.action_refresh_rates));
            hideItem(menu.findItem(R.id.action_disclaimer));
        }
    }

    public void setFavoriteTitle(boolean isFavorite) {
        if (menu == null) {
            return;
        }

        MenuItem addToFavItem;
        if (isFavorite) {
            // The menu must contain the add-favorites item, or setTitle is called on null. The
            // same item is retitled in both branches; only the string resource differs.
            addToFavItem = menu.findItem(R.id.action_add_favorites);
            addToFavItem.setTitle(R.string.action_remove_favorites);
        } else {
            addToFavItem = menu.findItem(R.id.action_add_favorites);
            addToFavItem.setTitle(R.string.action_add_favorites);
        }
    }

    public FilterInputStream getStream() {
        return null;
    }

    protected OutputStream outputStream;
}
