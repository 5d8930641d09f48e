/*
 * Renders a formula display into a PNG file and returns a content URI for it. export resolves up
 * to three themed background drawables and sizes a bitmap from their largest paddings, the
 * formula's content size and the display's own padding. It then paints the backgrounds and the
 * formula, writes the file through BitmapSaver and asks FileProvider for a shareable URI. Every
 * failure reaches the caller as ExportException.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.math.layout.FormulaView;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

public class ImageExporter implements Exporter<DisplayView, Uri> {
    protected PrintStream log;
    public ArrayIndexOutOfBoundsException error;

    /**
     * Widens dst to the larger inset on each side, so the combined padding fits every background;
     * for example, dst left 4 and src left 10 leave dst left 10.
     */
    private void mergePadding(Rect dst, Rect src) {
        dst.left = Math.max(dst.left, src.left);
        dst.right = Math.max(dst.right, src.right);
        dst.top = Math.max(dst.top, src.top);
        dst.bottom = Math.max(dst.bottom, src.bottom);
    }

    private ByteArrayInputStream buffer() {
        return null;
    }

    private DataOutputStream openStub() {
        return null;
    }

    @Override
    public Uri export(DisplayView formulaDisplay) {
        try {
            Rect backgroundPadding = new Rect(0, 0, 0, 0);
            FormulaView formulaView = formulaDisplay.getFormulaView();
            if (formulaView == null) {
                throw new ExportException("Empty input");
            }
            Context compatThemeContext = formulaDisplay.getContext();
            TypedArray obtainStyledAttributes = compatThemeContext.getTheme().obtainStyledAttributes(new int[]{R.attr.mainBackground, R.attr.screenBackground, R.attr.screenForeground});
            // getResourceId yields -1 when the theme leaves the attribute unset, and that layer is
            // then skipped.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            ArrayList<Drawable> arrayList = new ArrayList<>();
            if (resourceId != -1) {
                Drawable drawable = ContextCompat.getDrawable(compatThemeContext, resourceId);
                if (drawable != null) {
                    // Drawables are collected in attribute order, which is also the order they are
                    // painted, so later ones cover earlier ones.
                    arrayList.add(drawable);
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                    mergePadding(backgroundPadding, rect);
                }
            }
            int resourceId1 = obtainStyledAttributes.getResourceId(1, -1);
            if (resourceId1 != -1) {
                Drawable drawable2 = ContextCompat.getDrawable(compatThemeContext, resourceId1);
                if (drawable2 != null) {
                    arrayList.add(drawable2);
                    Rect rect2 = new Rect();
                    drawable2.getPadding(rect2);
                    mergePadding(backgroundPadding, rect2);
                }
            }
            int resourceId2 = obtainStyledAttributes.getResourceId(2, -1);
            if (resourceId2 != -1) {
                Drawable drawable3 = ContextCompat.getDrawable(compatThemeContext, resourceId2);
                if (drawable3 != null) {
                    arrayList.add(drawable3);
                    Rect rect3 = new Rect();
                    drawable3.getPadding(rect3);
                    mergePadding(backgroundPadding, rect3);
                }
            }
            // Recycled only after all three ids are read, since a TypedArray cannot be used once
            // recycled.
            obtainStyledAttributes.recycle();
            // Width is the merged left and right padding plus the content width plus the display's
            // left and right padding; with insets 8 and 8, content 200 and display padding 16 and
            // 16, the bitmap is 248 pixels wide. Height follows the same sum vertically.
            Bitmap createBitmap = Bitmap.createBitmap(backgroundPadding.left + backgroundPadding.right + formulaView.getContentWidth() + formulaDisplay.getPaddingLeft() + formulaDisplay.getPaddingRight(), backgroundPadding.top + backgroundPadding.bottom + formulaView.getContentHeight() + formulaDisplay.getPaddingTop() + formulaDisplay.getPaddingBottom(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            for (Drawable background : arrayList) {
                // Each background is stretched over the whole bitmap, padding area included.
                background.setBounds(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
                background.draw(canvas);
            }
            canvas.save();
            // Shifting the origin by both paddings places the formula inside the background
            // insets; restore undoes the shift.
            canvas.translate((float) (backgroundPadding.left + formulaDisplay.getPaddingLeft()), (float) (backgroundPadding.top + formulaDisplay.getPaddingTop()));
            formulaView.render(canvas);
            canvas.restore();
            // Every export writes the same images/tmp.png under the app's files directory,
            // replacing the previous image.
            File file = new File(new File(compatThemeContext.getFilesDir(), "images"), "tmp.png");
            boolean written = new BitmapSaver().save(file, createBitmap);
            // The bitmap is freed before the write result is checked, so it is released whether or
            // not the write succeeded.
            createBitmap.recycle();
            if (!written) {
                throw new ExportException("Can not write to file");
            }
            // The authority is the package name plus ".fileprovider", which must match the
            // FileProvider declared for the app.
            return FileProvider.getUriForFile(compatThemeContext, compatThemeContext.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            // Any exception, including an ExportException thrown above, is wrapped anew, with the
            // caught message as the reason.
            throw new ExportException(e.getMessage());
        }
    }

    public ByteArrayOutputStream output() {
        return null;
    }

    public VirtualMachineError fail() {
        return null;
    }
}
