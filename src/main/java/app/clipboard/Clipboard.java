/*
 * Declares the expression clipboard: restoring and saving it through a Context, storing an
 * expression with its text, clearing it and reading the expression back.
 */
package app.clipboard;

import android.content.Context;

import app.data.ExpressionList;

/**
 * The app's clipboard for expressions: the copied expression with the text put on the system
 * clipboard for it, kept across starts.
 */
public interface Clipboard {
    void restore(Context context);

    void store(Context context, ExpressionList expressionList, String text);

    void clear();

    void save(Context context);

    ExpressionList read(Context context);
}
