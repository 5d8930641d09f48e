/*
 * Builds and lays out the node tree for a whole token list once, in the constructor. It then
 * records each token's box so cursor positions can be found without walking the tree again.
 * getCursorBounds turns a cursor index into a zero-width line rect. getIndexAt tries every allowed
 * index and picks the line nearest a point. Boxes are keyed by token identity, so equal tokens at
 * different places keep separate boxes.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import calc.render.ExpressionBuilder;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A token list laid out as one formula: the nodes ExpressionBuilder makes, in one group. It also
 * maps cursor indexes (0 before the first token, size() after the last) to boxes and back.
 */
public class FormulaView {
    final GroupView root;
    private final ExpressionList expression;
    private final Map<MathToken, Rect> boxes = new IdentityHashMap<>();

    public FormulaView(RenderContext context, ExpressionList expression) {
        this.expression = expression;
        this.root = new GroupView(context, ExpressionBuilder.build(context, expression));
        // Layout must come before collectTokens, because the boxes are read from the positions
        // that layout sets.
        root.layout();
        root.collectTokens(boxes, 0, 0);
    }

    public int getContentWidth() {
        return root.getWidth();
    }

    public int getContentHeight() {
        return root.getHeight();
    }

    public void render(Canvas canvas) {
        root.draw(canvas);
    }

    /**
     * The cursor line at index: the right edge of the token before it, or else the left edge of
     * the token after it, or else the end of the formula.
     */
    public Rect getCursorBounds(int index) {
        // The token before the cursor wins; index 0 has none. A token without a recorded box gives
        // null and falls through to the next case.
        Rect before = index > 0 && index <= expression.size() ? boxes.get(expression.get(index - 1)) : null;
        if (before != null) {
            return new Rect(before.right, before.top, before.right, before.bottom);
        }
        Rect after = index >= 0 && index < expression.size() ? boxes.get(expression.get(index)) : null;
        if (after != null) {
            return new Rect(after.left, after.top, after.left, after.bottom);
        }
        // No box next to the index, so walk back to the nearest earlier token that has one.
        // Example: index 3, tokens 2 and 3 without boxes, token 1 with one: the result is token
        // 1's right edge.
        for (int i = Math.min(index, expression.size()) - 1; i >= 0; i--) {
            Rect box = boxes.get(expression.get(i));
            if (box != null) {
                return new Rect(box.right, box.top, box.right, box.bottom);
            }
        }
        // Nothing before the index has a box: the line goes at the right end, one font size tall,
        // ending on the baseline.
        int height = root.getFontSize();
        int top = root.getBaseline() - height;
        return new Rect(root.getWidth(), top, root.getWidth(), top + height);
    }

    /**
     * The cursor index whose line is nearest to the point, among the places where the tokens
     * allow a cursor.
     */
    public int getIndexAt(int x, int y) {
        int best = expression.size();
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i <= expression.size(); i++) {
            // Indexes refused by either neighbouring token are skipped. If every index is refused,
            // size() is returned.
            if (i > 0 && !expression.get(i - 1).getCanPutCursorAfter()) {
                continue;
            }
            if (i < expression.size() && !expression.get(i).getCanPutCursorBefore()) {
                continue;
            }
            Rect line = getCursorBounds(i);
            long dx = x - line.left;
            long dy = y < line.top ? line.top - y : y > line.bottom ? y - line.bottom : 0;
            // Vertical distance weighs four times as much, so a point prefers the line on its own
            // row. dy is 0 inside the line's height. Example: dx 10 and dy 3 give 100 + 36 = 136.
            // Longs keep the squares from overflowing int.
            long distance = dx * dx + 4 * dy * dy;
            // Strict less-than keeps the lowest index on ties.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }
}
