/*
 * Builds an expression in a standalone MathInputView the way keys would, inserting token groups at
 * the cursor, then inspects the FormulaView render tree. The checks cover the node kinds, how the
 * fraction's parts stack vertically, cursor rectangles by token index, and a draw into a bitmap.
 * NATIVE graphics mode makes Robolectric measure and render text for real, so the positions and
 * pixel counts are meaningful. find and hasText search the tree depth first.
 */
package app.math.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionListBuilder;
import app.math.token.MathToken;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import com.calculator.tool.fx350ex.view.display.MathInputView;
import math.symbolic.core.VariableRegistry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The input display lays out what the token factories build, inserted at its cursor the way the
 * keyboard inserts: a fraction with a root, a power, a 2x2 matrix and an integral.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathDisplayTest {

    /**
     * Inserts at the current cursor, sets the whole list as content again, then moves the cursor
     * past the new tokens, so cursor 14 plus one token gives list index 14 and cursor 15. The
     * cursor is set after setContent so it indexes the updated list.
     */
    private static void insert(MathInputView view, ExpressionList list, MathToken... tokens) {
        int index = view.getCursorIndex();
        list.insertAt(index, tokens);
        view.setContent(list);
        view.setCursorIndex(index + tokens.length);
    }

    /**
     * Turns a built list into the varargs form that insert takes.
     */
    private static MathToken[] tokens(ExpressionList list) {
        return list.toArray(new MathToken[0]);
    }

    @Test
    public void laysOutAndDrawsInput() throws Exception {
        MathInputView view = new MathInputView(RuntimeEnvironment.getApplication());
        view.setTextSize(48);
        view.setCursorEnable(true);
        ExpressionList list = new ExpressionList();

        // (1 + √2) / 3
        ExpressionList sum = new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator());
        // wrapWithPrelude around 2 gives the root part of the numerator: root, root open, 2 and
        // root close (indexes 4 to 7 in the listing below).
        sum.addAll(ExpressionListBuilder.wrapWithPrelude(new ExpressionList(TokenFactory.two())));
        // buildDerived joins numerator and denominator into the fraction's tokens, indexes 0 to 13
        // in the listing below.
        insert(view, list, tokens(ExpressionListBuilder.buildDerived(sum, new ExpressionList(TokenFactory.three()))));
        insert(view, list, OperatorFactory2.plusOperator());
        // x²
        insert(view, list, VariableRegistry.variableX(), OperatorFactory2.powerOperator(),
                BracketFactory.createSuperscriptOpen(), TokenFactory.two(), BracketFactory.createSuperscriptClose());
        insert(view, list, OperatorFactory2.plusOperator());
        // 2x2 matrix of empty cells
        insert(view, list, tokens(FunctionFactory.matrixOf(2, 2)));
        insert(view, list, OperatorFactory2.plusOperator());
        // ∫ from 0 to 1 of x
        insert(view, list, FunctionFactory.definiteIntegral(), BracketFactory.createIntervalOpenDefault(),
                BracketFactory.createTermOpenDefault(), VariableRegistry.variableX(), BracketFactory.createTermCloseDefault(),
                app.math.token.TokenFactory.createTermSeparator(),
                BracketFactory.createTermOpenDefault(), TokenFactory.zero(), BracketFactory.createTermCloseDefault(),
                app.math.token.TokenFactory.createTermSeparator(),
                BracketFactory.createTermOpenDefault(), TokenFactory.one(), BracketFactory.createTermCloseDefault(),
                BracketFactory.createIntervalCloseDefault());
        // Every insert left the cursor at the end, so the cursor equals the list length.
        assertEquals(list.size(), view.getCursorIndex());

        FormulaView formula = view.getFormulaView();
        assertNotNull(formula);
        GroupView root = formula.root;
        // fraction, +, x, ^, superscript, +, matrix, +, integral
        assertTrue(root.getChild(0) instanceof FractionView);
        FractionView fraction = (FractionView) root.getChild(0);
        // Child 1 of the fraction is the row holding numerator, bar and denominator as children 0,
        // 1 and 2.
        RowView stack = (RowView) fraction.getChild(1);
        GroupView numerator = (GroupView) stack.getChild(0);
        GroupView denominator = (GroupView) stack.getChild(2);
        assertTrue(find(numerator, SqrtNode.class));
        assertTrue(hasText(numerator, "+"));
        assertTrue(hasText(denominator, "3"));
        // Screen y grows downward: the numerator's bottom is at or above the middle child's top,
        // and the middle child sits above the denominator.
        assertTrue(numerator.getY() + numerator.getHeight() <= stack.getChild(1).getY());
        assertTrue(stack.getChild(1).getY() < denominator.getY());
        assertTrue(find(root, SuperscriptView.class));
        assertTrue(find(root, MatrixBody.class));
        assertTrue(find(root, LoopView.class));

        // the cursor goes up into the numerator and down into the denominator: index 3 is after
        // "1", index 12 after "3" (0 fraction open, 1 term open, 2 one, 3 plus, 4 root, 5 root
        // open, 6 two, 7 root close, 8 term close, 9 fraction operator, 10 term open, 11 three,
        // 12 term close, 13 fraction close)
        Rect afterOne = formula.getCursorBounds(3);
        Rect afterThree = formula.getCursorBounds(12);
        assertTrue(afterOne.bottom <= afterThree.top);
        // Index 14 is just after the fraction close, so the cursor lies at or right of the
        // fraction's right edge.
        Rect afterFraction = formula.getCursorBounds(14);
        assertTrue(afterFraction.left >= fraction.getX() + fraction.getWidth());
        // and it moves at most steps across the rest, ending at the right end
        Rect previous = afterFraction;
        int moves = 0;
        // Counts how often the cursor rectangle changes over indexes 15 to the end; bracket and
        // separator indexes may share a position, so not every step must move it.
        for (int i = 15; i <= list.size(); i++) {
            view.setCursorIndex(i);
            Rect line = formula.getCursorBounds(view.getCursorIndex());
            if (!line.equals(previous)) moves++;
            previous = line;
        }
        // More than half the steps must move: if 40 indexes remain past 15, (40)/2 is 20 and at
        // least 21 moves are needed.
        assertTrue(moves > (list.size() - 15) / 2);
        // The last position is at the right end, within one pixel of the root's width.
        assertTrue(previous.left >= root.getWidth() - 1);

        // Returns to index 3 so the drawn cursor can be compared with afterOne.
        view.setCursorIndex(3);
        // UNSPECIFIED specs let the view take its natural size for the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The drawn cursor's x equals the left of the rectangle the formula reported, so layout
        // and drawing agree.
        assertEquals(afterOne.left, view.getCursor().getX());
        // mkdirs makes sure the target directory exists so the PNG stream can open.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/s8-math-display.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Counts pixels with red below 128 on the white background; more than 500 shows glyphs and
        // lines were drawn.
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) dark++;
            }
        }
        assertTrue(dark > 500);
    }

    /**
     * True if node or any descendant is an instance of type.
     */
    private static boolean find(RenderNode node, Class<?> type) {
        if (type.isInstance(node)) return true;
        if (node instanceof GroupView) {
            GroupView group = (GroupView) node;
            for (int i = 0; i < group.childCount(); i++) {
                if (find(group.getChild(i), type)) return true;
            }
        }
        return false;
    }

    /**
     * Compares a SymbolView's whole text, not a substring, so "+" does not match a longer symbol.
     */
    private static boolean hasText(RenderNode node, String text) {
        if (node instanceof SymbolView) return text.equals(((SymbolView) node).getText());
        if (node instanceof GroupView) {
            GroupView group = (GroupView) node;
            for (int i = 0; i < group.childCount(); i++) {
                if (hasText(group.getChild(i), text)) return true;
            }
        }
        return false;
    }
}
