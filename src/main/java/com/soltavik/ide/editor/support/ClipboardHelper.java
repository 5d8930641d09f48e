/*
 * Puts plain text on the Android system clipboard and reads it back. The clipboard service is
 * looked up once in the constructor and shared by both calls; when it is missing, setText does
 * nothing and getText returns null.
 */
package com.soltavik.ide.editor.support;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.CharArrayWriter;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;

/**
 * Util class use to handle data
 */
public class ClipboardHelper {
    protected InstantiationError instantiationError;
    protected ByteOrder byteOrder;
    private ClipboardManager clipboard;
    private Context context;
    protected CharArrayWriter writer;

    public ClipboardHelper(Context context) {
        this.context = context;
        // getSystemService can return null, which is why both setText and getText check clipboard
        // before using it.
        clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @SuppressLint("NewApi")
    public void setText(CharSequence text) {
        // The text becomes a single plain-text item that replaces whatever primary clip was there.
        ClipData clip = ClipData.newPlainText("", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private NegativeArraySizeException unusedSizeError() {
        return null;
    }

    @SuppressLint("NewApi")
    public CharSequence getText() {
        if (clipboard == null) {
            return null;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        // No primary clip and a clip with no items both give null, so callers must handle null as
        // well as text.
        if (clipData == null || clipData.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; its getText is null when that item holds just an intent or
        // URI, so the result can still be null.
        ClipData.Item item = clipData.getItemAt(0);
        return item.getText();
    }

    protected ClassCircularityError circularityError() {
        return null;
    }

    private BigInteger bigValue;

    public RoundingMode roundingMode() {
        return null;
    }

    public InternalError pendingError() {
        return null;
    }
}
