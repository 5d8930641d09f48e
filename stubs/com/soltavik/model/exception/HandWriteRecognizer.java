// Stand-in for the handwriting recognition SDK that HandWriteActivity drives (a third-party native
// library, not served). isSupported() is false, so the activity takes its own "not supported" path;
// the other members do nothing and recognize nothing.
package com.soltavik.model.exception;

import android.content.Context;
import android.view.View;

public class HandWriteRecognizer {
    private final View view;

    public HandWriteRecognizer(Context context) {
        this.view = new View(context);
    }

    public static boolean isSupported() {
        return false;
    }

    public View getView() {
        return view;
    }

    public boolean isValidCertificate(String packageName) {
        return false;
    }

    public void reset() {
    }

    public void setDataPath(String path) {
    }

    public void setCategory(String category, String subCategory) {
    }

    public void setStrokeWidth(int width) {
    }

    public void setLineStyle(int style) {
    }

    public void setStrokeColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public String getResult() {
        return "";
    }

    public void clear(boolean all) {
    }

    public boolean canUndo() {
        return false;
    }

    public void undo() {
    }

    public boolean canRedo() {
        return false;
    }

    public void redo() {
    }

    public void release() {
    }
}
