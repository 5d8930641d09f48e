/*
 * Lays out a radical from four children: the root function token, an optional index at script
 * level 3, the radicand group and the closing bracket token. parseSqrt builds it from a token
 * list. measure places every child on the radicand's baseline and saves signWidth and gap. onDraw
 * strokes the sign around the radicand from those saved values.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import calc.parse.token.BracketToken;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import expr.check.BracketScanner;

import java.util.ArrayList;

/**
 * A radical sign over its radicand, with an optional small index at its upper left. Parses: the
 * root function, its opening bracket, the radicand, the closing bracket.
 */
public class SqrtNode extends GroupView {
    private final RenderNode function;
    private final RenderNode index;
    private final RenderNode radicand;
    private final RenderNode close;
    /**
     * Set by measure and read by onDraw, so drawing before any layout sees zeros.
     */
    private int signWidth;
    private int gap;

    SqrtNode(RenderContext context, RenderNode function, RenderNode index, RenderNode radicand, RenderNode close) {
        super(context);
        this.function = function;
        this.index = index;
        this.radicand = radicand;
        this.close = close;
        add(function);
        if (index != null) {
            index.setScriptLevel(3);
            add(index);
        }
        add(radicand);
        add(close);
    }

    /**
     * i is the index of the root function token; the token after it is taken as the opening
     * bracket, and the scanned list runs from it through its matching closing bracket.
     */
    public static int parseSqrt(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));

        // The inner tokens leave out both brackets. The opening bracket is put back at the front
        // of the radicand, while the closing one becomes the separate close child.
        ArrayList<RenderNode> inner = ExpressionBuilder.build(context, bracket.slice(1, bracket.size() - 1));
        inner.add(0, ElementFactory.createElement(context, opening));
        GroupView radicand = new GroupView(context, inner);

        elements.add(new SqrtNode(context, ElementFactory.createElement(context, tokens.get(i)), null,
                radicand, ElementFactory.createElement(context, bracket.get(bracket.size() - 1))));
        // index of the closing bracket
        return i + bracket.size();
    }

    @Override
    protected void measure() {
        for (RenderNode child : children) {
            child.setParentLevel(getLevel());
            child.layout();
        }
        int fontSize = getFontSize();
        // At font size 24 the gap is 4 and signWidth 14; the gap never drops below 2 pixels.
        gap = Math.max(2, fontSize / 6);
        signWidth = fontSize * 3 / 5;
        int x = 0;
        int indexShift = 0;
        if (index != null) {
            // the index ends over the hook of the sign
            x = Math.max(0, index.getWidth() - signWidth / 2);
            // Everything else moves down by indexShift so a tall index still fits: an index 20
            // high over a radicand 30 high shifts by 5.
            indexShift = Math.max(0, index.getHeight() - radicand.getHeight() / 2);
        }
        int top = gap + indexShift;
        // The function token and closing bracket are set on the radicand's baseline so their text
        // lines up with the radicand's text.
        function.setPosition(x, top + radicand.getBaseline() - function.getBaseline());
        if (index != null) {
            index.setPosition(0, top + radicand.getHeight() / 2 - index.getHeight());
        }
        int radicandX = x + signWidth;
        radicand.setPosition(radicandX, top);
        int end = radicandX + radicand.getWidth() + gap / 2;
        close.setPosition(end, top + radicand.getBaseline() - close.getBaseline());
        setContentSize(end + close.getWidth(), top + radicand.getHeight(), top + radicand.getBaseline());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = context.createPaint(getFontSize());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, getFontSize() / 14f));
        // The sign starts signWidth left of the radicand. It dips, runs down to the radicand's
        // bottom, climbs to half a gap above its top, then runs along to where the closing bracket
        // begins.
        float x = radicand.getX() - signWidth;
        float top = radicand.getY() - gap / 2f;
        float bottom = radicand.getY() + radicand.getHeight();
        float middle = radicand.getY() + radicand.getHeight() * 0.6f;
        Path path = new Path();
        path.moveTo(x, middle);
        path.lineTo(x + signWidth * 0.25f, middle - signWidth * 0.1f);
        path.lineTo(x + signWidth * 0.55f, bottom);
        path.lineTo(x + signWidth * 0.9f, top);
        path.lineTo(radicand.getX() + radicand.getWidth() + gap / 2f, top);
        canvas.drawPath(path, paint);
    }
}
