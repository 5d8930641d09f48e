/*
 * Saves a bitmap to a file as PNG, creating missing folders first.
 */
package app.export;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a PNG file: the one PNG writer, for ImageExporter and the graph's export.
 */
public class BitmapSaver {

    /**
     * Creates the missing parent folders and overwrites the file; false when writing fails.
     */
    public boolean save(File file, Bitmap bitmap) {
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored, so a folder that cannot be made shows up as the
            // IOException below.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
