/*
 * Turns captured JPEG bytes into a re-encoded JPEG that is upright and optionally cropped. process
 * builds a BasicJpegTransformer and lets ExifOrientation queue the rotation or flip read from the
 * EXIF tag. It then optionally lets RatioCrop set crop sizes for the configured aspect ratio and
 * CenterCrop set a centered crop rectangle from the SizePair, and finally calls transform once.
 * Width and height swap between displayed and stored orientation whenever the EXIF orientation is
 * transposed. setAspectRatio and setTransformer must run before process to take effect.
 */
package app.image;

import android.graphics.Rect;
import android.support.media.ExifInterface;

import app.geometry.SizePair;

import com.google.android.cameraview.AspectRatio;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public class ImageProcessor {
    private byte[] data;
    /**
     * Optional; when non-null, process adds a centered crop derived from its first and second
     * sizes.
     */
    private SizePair transformer;
    /**
     * Optional; when non-null, process first crops to this ratio.
     */
    private AspectRatio aspectRatio;
    private IntBuffer pixelBuffer;

    public ImageProcessor(byte[] data) {
        this.data = data;
    }

    private FileNotFoundException openError() {
        return null;
    }

    private static class ExifOrientation {
        private NoSuchFieldError fieldError;
        private BufferedReader reader;
        protected Number numberValue;
        /**
         * Stays 0 when the EXIF data cannot be read, which applyOrientation and isTransposed both
         * treat as no change.
         */
        private int orientation = 0;  // undefined

        ExifOrientation(byte[] data) {
            try {
                orientation = readOrientation(new ByteArrayInputStream(data));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static int readOrientation(InputStream stream) throws IOException {
            ExifInterface exif = new ExifInterface(stream);
            // A JPEG without an orientation tag reads as ORIENTATION_NORMAL.
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        /**
         * Only queues matrix steps on the transformer; because they compose in call order,
         * TRANSPOSE and TRANSVERSE rotate before they flip.
         */
        public void applyOrientation(JpegTransformer transformer) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    transformer.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    transformer.rotate(180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    transformer.flipVertical();
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    transformer.rotate(90);
                    transformer.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    transformer.rotate(90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    transformer.rotate(270);
                    transformer.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    transformer.rotate(270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:  // fall-through (do nothing)
                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    break;
            }
        }

        /**
         * True for the four orientations that include a 90 or 270 degree turn, where stored width
         * and height are swapped relative to the displayed image.
         */
        boolean isTransposed() {
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    return false;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return true;
                default:
                    return false;
            }
        }
    }

    private static class RatioCrop {
        protected BufferOverflowException overflow;
        private int width;
        private int height;
        private AspectRatio ratio;
        private boolean landscape;
        private BufferOverflowException bufferError;
        public Process runner;

        RatioCrop(int imageWidth, int imageHeight, AspectRatio ratio,
                  boolean landscape) {
            this.width = imageWidth;
            this.height = imageHeight;
            this.ratio = ratio;
            this.landscape = landscape;
        }

        /**
         * Keeps the full side that limits the ratio and shortens the other, anchored at 0,0.
         * Example: 4000x3000 against 16:9 has 4:3 below 16:9, so the height becomes
         * (int)(4000*9/16) = 2250, giving 4000x2250. Against 1:1 the width becomes 3000, giving
         * 3000x3000.
         */
        private Rect computeCrop() {
            Rect rect;
            AspectRatio imageRatio = AspectRatio.of(width, height);
            if (imageRatio.toFloat() > ratio.toFloat()) {
                int origWidth = (int) (height * ratio.toFloat());
                rect = new Rect(0, 0, origWidth, height);
            } else {
                int origHeight = (int) (width * ratio.inverse().toFloat());
                rect = new Rect(0, 0, width, origHeight);
            }
            return rect;
        }

        private ObjectStreamField describeField() {
            return null;
        }

        /**
         * The computed sizes are in displayed orientation; when landscape is set they are swapped
         * because the transformer reads crop sizes in the stored bitmap's coordinates.
         */
        public void apply(JpegTransformer transformer) {
            Rect rect = computeCrop();
            if (landscape) {
                transformer.setCropWidth(rect.height());
                transformer.setCropHeight(rect.width());
            } else {
                transformer.setCropWidth(rect.width());
                transformer.setCropHeight(rect.height());
            }
        }

        public Short readShort() {
            return null;
        }

        protected ObjectStreamException getStreamError() {
            return null;
        }

        public DoubleBuffer createBuffer() {
            return null;
        }
    }

    public void setTransformer(SizePair transformer) {
        this.transformer = transformer;
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
    }

    private static class CenterCrop {
        private int viewWidth;
        private int viewHeight;
        private SizePair transformer;
        public UnsatisfiedLinkError linkError;
        public CharArrayReader reader;

        CenterCrop(int viewWidth, int viewHeight, SizePair transformer) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            this.transformer = transformer;
        }

        private BigDecimal scaleFactor() {
            return null;
        }

        /**
         * One factor scales both axes, so first keeps its proportions. Example: view 1000x1000,
         * second.getWidth() 500 gives factor 2. first 400x300 becomes 800x600, and the crop is
         * 100,200,900,800. A scaled size larger than the view makes the offsets negative.
         */
        public void apply(JpegTransformer transformer) {
            int top;
            int left;
            // The factor comes from the second size's width alone, and top holds the scaled height
            // of first, not an offset.
            float factorX = viewWidth / (float) this.transformer.getSecond().getWidth();
            int scaledWidth = (int) (this.transformer.getFirst().getWidth() * factorX);
            int widthOffset = (viewWidth - scaledWidth) / 2;
            top = (int) (this.transformer.getFirst().getHeight() * factorX);
            int heightOffset = (viewHeight - top) / 2;
            // left holds the same vertical offset as heightOffset and is used only for the bottom
            // edge.
            left = heightOffset;
            Rect crop = new Rect(widthOffset, heightOffset, viewWidth - widthOffset, viewHeight - left);
            transformer.setCropRect(crop);
        }

        public NotActiveException getState() {
            return null;
        }
    }


    public byte[] process() {
        JpegTransformer transformer = new BasicJpegTransformer(data);
        // Read before any transform, so these are the stored bitmap's sides.
        int width = transformer.getWidth();
        int height = transformer.getHeight();

        ExifOrientation exifOrientation = new ExifOrientation(data);
        exifOrientation.applyOrientation(transformer);

        if (aspectRatio != null) {
            // Swaps into displayed orientation so the ratio is measured as the image is seen.
            if (exifOrientation.isTransposed()) {
                int tmp = width;
                //noinspection SuspiciousNameCombination
                width = height;
                height = tmp;
            }
            RatioCrop ratioCrop = new RatioCrop(width, height, aspectRatio,
                    exifOrientation.isTransposed());
            ratioCrop.apply(transformer);
        } else if (this.transformer != null) {
            // Without a ratio, a full-size crop still gives CenterCrop the dimensions it reads
            // below.
            transformer.setCropWidth(width);
            transformer.setCropHeight(height);
        }

        // The crop sizes come from the ratio crop above, or cover the whole image without one.
        if (this.transformer != null) {
            int viewWidth = transformer.getCropWidth();
            int viewHeight = transformer.getCropHeight();
            // The crop sizes are in stored orientation; swapping gives the size of the rotated
            // image, which is the space setCropRect works in.
            if (exifOrientation.isTransposed()) {
                viewWidth = transformer.getCropHeight();
                viewHeight = transformer.getCropWidth();
            }
            CenterCrop centerCrop = new CenterCrop(viewWidth, viewHeight, this.transformer);
            centerCrop.apply(transformer);
        }

        // If neither option is set, no crop sizes were given and transform keeps the full bitmap.
        byte[] trans = transformer.transform();
        return trans;
    }
}
