/*
 * Decodes JPEG bytes into a bitmap and gathers rotations and flips into one matrix, along with
 * crop settings. transform applies them in a fixed order and re-encodes the result as JPEG. The
 * crop width and height act on the decoded bitmap's own coordinates, while the crop rectangle acts
 * on the already transformed result.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.soltavik.common.debug.DebugLog;

import java.io.ByteArrayOutputStream;

public class BasicJpegTransformer implements JpegTransformer {

    private static final String TAG = "BasicJpegTransformer";
    private Bitmap bitmap;
    private Matrix matrix;
    private int cropWidth;
    private int cropHeight;

    private Rect cropRect;

    BasicJpegTransformer(byte[] data) {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        matrix = new Matrix();
    }

    @Override
    public void rotate(int angle) {
        matrix.postRotate(angle);
    }


    @Override
    public void setCropRect(Rect cropSize) {
        this.cropRect = cropSize;
    }

    @Override
    public byte[] transform() {
        // A crop size of zero or less means the full side. The region starts at 0,0, so the
        // top-left w by h of the unrotated bitmap is kept before the matrix acts.
        int w = cropWidth > 0 ? cropWidth : bitmap.getWidth();
        int h = cropHeight > 0 ? cropHeight : bitmap.getHeight();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        if (cropRect != null) {
            // cropRect is read in the coordinates of the rotated, size-cropped bitmap, so it must
            // fit inside it.
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        // Quality is fixed at 50 and the bitmap is recycled at once, so call transform once and
        // read getWidth and getHeight before it.
        bitmap.recycle();
        byte[] result = stream.toByteArray();
        if (DebugLog.DEBUG)  {
            System.out.println("size = " + stream.size());
        }
        return result;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public void setCropHeight(int expectedHeight) {
        cropHeight = expectedHeight;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setCropWidth(int expectedWidth) {
        cropWidth = expectedWidth;
    }

    @Override
    public void flipHorizontal() {
        // The pivot is the center of the current bitmap; postScale composes after any earlier
        // rotate, so call order changes the result.
        matrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void flipVertical() {
        matrix.postScale(1, -1, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public int getCropHeight() {
        return cropHeight;
    }

    @Override
    public int getCropWidth() {
        return cropWidth;
    }

    public Iterable listPixels() {
        return null;
    }

    protected IndexOutOfBoundsException lastError() {
        return null;
    }
}
