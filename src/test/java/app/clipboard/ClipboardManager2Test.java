/*
 * Robolectric tests of the ClipboardManager2 singleton. store puts the text on the system
 * clipboard and keeps the expression, and read gives the expression back only while the clipboard
 * still holds that text. clear empties the memory, and restore loads the saved pair back into it.
 */
package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import calc.system.SystemClipboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Copy and paste of the keyboard: a copied expression is put on the system clipboard as text and
 * pasted back as the expression while the clipboard still holds that text.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardManager2Test {

    @Test
    public void pastesCopiedExpressionWhileClipboardHoldsItsText() {
        Context context = RuntimeEnvironment.getApplication();
        ExpressionList expression = new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(),
                TokenFactory.two());
        ClipboardManager2.getInstance().store(context, expression, "1+2");
        assertEquals("1+2", SystemClipboard.getText(context).toString());
        // The expressions are compared through toString.
        assertEquals(expression.toString(), ClipboardManager2.getInstance().read(context).toString());

        // Any other text on the clipboard makes read return null.
        SystemClipboard.setText(context, "other", "3");
        assertNull(ClipboardManager2.getInstance().read(context));
    }

    @Test
    public void restoreReadsTheSavedCopyBack() {
        Context context = RuntimeEnvironment.getApplication();
        ExpressionList expression = new ExpressionList(TokenFactory.two());
        ClipboardManager2.getInstance().store(context, expression, "2");
        // a new process: memory is empty until the saved pair is read back
        ClipboardManager2.getInstance().clear();
        assertNull(ClipboardManager2.getInstance().read(context));
        // restore reads the saved pair from storage back into memory.
        ClipboardManager2.getInstance().restore(context);
        assertEquals(expression.toString(), ClipboardManager2.getInstance().read(context).toString());
    }
}
