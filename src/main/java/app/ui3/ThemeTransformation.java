package app.ui3;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

/**
 * A custom transformation class that implements the Transformation interface
 * to apply a theme color to bitmap images. This transformation modifies the
 * original bitmap by adjusting pixel colors based on a specified theme color.
 */
public class ThemeTransformation implements Transformation {
    /**
     * Nothing in this class assigns this field.
     */
    private UnsupportedOperationException placeholder;
    private int color;

    /**
     * Constructs a new ThemeTransformation instance with the specified color.
     *
     * @param color the color value to be applied to the bitmap transformations.
     */
    public ThemeTransformation(int color) {
        this.color = color;
    }

    private NumberFormatException unusedParseError() {
        return null;
    }

    /**
     * Retrieves the color value used in the transformation.
     *
     * @return the color value as an integer.
     */
    public int getColor() {
        return color;
    }

    /**
     * Transforms the input bitmap by applying a specified theme color to it.
     * The method iterates over each pixel of the input bitmap and modifies
     * its color based on the theme color and the original pixel color.
     *
     * @param source the original bitmap to be transformed.
     * @return a new bitmap with the applied theme color.
     */
    @Override
    public Bitmap transform(Bitmap source) {
        try {
            // A pixel whose red, green and blue are all at least 0xF0 (240) counts as background.
            int backgroundColor = Color.parseColor("#F0F0F0");
            int w = source.getWidth();
            int h = source.getHeight();

            // The copy must be mutable for setPixel to work, and ARGB_8888 so it can hold the
            // transparent pixels written below.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    int c = result.getPixel(x, y);
                    if (Color.red(c) >= Color.red(backgroundColor) &&
                            Color.green(c) >= Color.green(backgroundColor) &&
                            Color.blue(c) >= Color.blue(backgroundColor)) {
                        result.setPixel(x, y, Color.TRANSPARENT);
                    } else {
                        int colorToBlend = getColor();
                        // Bitwise OR can only raise channel values, so the result is never darker
                        // than either input. For example, 0x40 | 0x81 = 0xC1.
                        int r = Color.red(c) | Color.red(colorToBlend);
                        int g = Color.green(c) | Color.green(colorToBlend);
                        int b = Color.blue(c) | Color.blue(colorToBlend);
                        // Color.rgb makes the pixel opaque, so the source pixel's alpha is
                        // dropped.
                        int mixed = Color.rgb(r, g, b);
                        result.setPixel(x, y, mixed);
                    }
                }
            }
            // Picasso requires the source to be recycled when a different bitmap is returned. This
            // happens only on the success path.
            source.recycle();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the untouched source is returned and is not recycled.
            return source;
        }
    }

    /**
     * Returns a string representation of this {@code ThemeTransformation} object.
     *
     * @return a string containing the color of the transformation.
     */
    @Override
    public String key() {
        // Picasso caches results by this key, so the key must change whenever the color changes.
        return "ThemeTransformation(color=" + color + ")";
    }

    public NoSuchFieldException unusedField() {
        return null;
    }
}
