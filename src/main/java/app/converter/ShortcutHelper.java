/*
 * Asks the launcher to pin a home-screen shortcut that reopens the unit converter on a given
 * category and pair of units. createShortcut builds the label from the two unit symbols joined by
 * a localized connector and packs the category and unit codes into a launch intent. It then loads
 * the category's icon and sends the pin request. When pinning is unsupported it returns false
 * without building or sending anything.
 */
package app.converter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import app.model.Category;
import app.model.ConversionUnit;
import app.unit.UnitRepository;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;

public class ShortcutHelper {

    private static Intent.ShortcutIconResource createShortcutIcon(Context context, int iconId) {
        return Intent.ShortcutIconResource.fromContext(
                context,
                iconId);
    }

    private static IconCompat loadShortcutIcon(Context context, Category category) {
        // The category's order value is treated as a theme attribute id. The resource it resolves
        // to becomes the icon, and the generic metrics icon is used when no resource is found.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{category.getOrder()});
        int iconId = typedArray.getResourceId(0, R.mipmap.ic_metrics);
        // The TypedArray is released before returning, as Android requires once its values have
        // been read.
        typedArray.recycle();
        return IconCompat.createWithResource(context, iconId);
    }

    public static boolean createShortcut(Context context, String categoryCode,
                                         ConversionUnit sourceUnit,
                                         ConversionUnit destUnit) {
        UnitRepository unitRepository = UnitRepository.getInstance(context);
        Category category = unitRepository.findCategory(categoryCode);

        StringBuilder name = new StringBuilder();
        name.append(sourceUnit.getSymbol(context));
        name.append(context.getString(R.string.favorites_to));
        name.append(destUnit.getSymbol(context));

        Intent shortcutIntent = new Intent(context, UnitConverterActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        // These extras carry the category and unit codes so the launched activity can reopen this
        // exact pairing.
        shortcutIntent.putExtra("selectedCategoryCode", categoryCode);
        shortcutIntent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());
        shortcutIntent.putExtra("EXTRA_TARGET_UNIT_CODE", destUnit.getCode());

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The label also serves as the shortcut id, so two requests for the same pair of unit
            // symbols share one id.
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, name.toString())
                    .setIntent(shortcutIntent)
                    .setShortLabel(name.toString())
                    .setIcon(ShortcutHelper.loadShortcutIcon(context, category))
                    .build();
            // A true result only means the request was sent; the launcher may still ask the user
            // to confirm the pin.
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null);
        } else {
            return false;
        }
        return true;
    }
}
