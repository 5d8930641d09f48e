/*
 * Builds a divider ImageView from the current theme. The app's screenListViewDivider attribute is
 * tried first, with the platform listDivider as fallback, and the resolved drawable is wrapped in
 * a LayerDrawable shown center-cropped. The instance methods return null.
 */
package c.s.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.calculator.tool.fx350ex.R;

import java.io.ObjectStreamField;
import java.math.RoundingMode;

public class DividerViewFactory {
    /**
     * create divider view
     *
     * @param context -- context to create
     * @param colorId
     */
    public static View createDividerView(Context context, int colorId) {
        TypedValue typedValue = new TypedValue();

        // resolveAttribute returns false when the theme does not define the attribute, so only
        // then is the platform divider looked up.
        if (!context.getTheme().resolveAttribute(R.attr.screenListViewDivider, typedValue, true)) {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, typedValue, true);
        }
        Drawable divider = context.getResources().getDrawable(typedValue.resourceId);


        ImageView dividerView = new ImageView(context);
        dividerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{divider});
        dividerView.setImageDrawable(layerDrawable);
        return dividerView;
    }

    public Integer getDividerColor() {
        return null;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    private ObjectStreamField getStreamField(){return null;}
}
