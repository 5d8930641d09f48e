/*
 * Edits for one JPEG. Callers set rotation, flips and crop through the mutators and can read the
 * image and crop sizes. They then call transform to get the encoded bytes.
 */
package app.image;

import android.graphics.Rect;

/**
 * The edits ImageProcessor applies to one JPEG image (orientation, crops) before transform
 * encodes the result. BasicJpegTransformer is the implementation.
 */
public interface JpegTransformer {

    void rotate(int angle);

    void flipHorizontal();

    void flipVertical();

    void setCropRect(Rect cropRect);

    void setCropWidth(int width);

    void setCropHeight(int height);

    int getCropWidth();

    int getCropHeight();

    int getWidth();

    int getHeight();

    byte[] transform();
}
