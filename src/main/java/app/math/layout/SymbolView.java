/*
 * A leaf node. layoutText, run by measure, makes the paint for the node's level, turns it red for
 * an error token and sets the content size. Text takes its size from the text metrics; lines and
 * big operators take theirs from the font size. onDraw reuses that paint: text is drawn at the
 * baseline, and shapes are paths scaled to the content box, so stretching the node reshapes them.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;

import java.util.Map;

/**
 * A leaf of the formula: the text of one token, or a drawn symbol (line, bracket, empty block,
 * big operator). The text of a drawn symbol only sets its width.
 */
public class SymbolView extends RenderNode {
    public enum Type {
        TEXT, HORIZONTAL_LINE, LEFT_PARENTHESES, RIGHT_PARENTHESES, LEFT_SQR_BRACKET,
        RIGHT_SQR_BRACKET, EMPTY_BLOCK, VERTICAL_LINE, DOT, RIGHT_ARROW, INTEGRAL, PRODUCT,
        SUMMATION
    }

    /**
     * Null for drawn symbols, so the text starts empty and collectTokens reports nothing.
     */
    private final MathToken token;
    private Type type = Type.TEXT;
    private String text;
    /**
     * Created only in layoutText; until the first layout onDraw draws nothing.
     */
    private Paint paint;

    public SymbolView(RenderContext context) {
        this(context, (MathToken) null);
    }

    public SymbolView(RenderContext context, MathToken token) {
        super(context);
        this.token = token;
        // A null token or symbol becomes the empty string, so measureText gets a string at
        // construction.
        this.text = token != null && token.getSymbol() != null ? token.getSymbol() : "";
    }

    public SymbolView(RenderContext context, Type type) {
        this(context, (MathToken) null);
        this.type = type;
    }

    public MathToken getToken() {
        return token;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void measure() {
        layoutText();
    }

    public void layoutText() {
        int fontSize = getFontSize();
        paint = context.createPaint(fontSize);
        if (token != null && token.getErrorToken()) {
            paint.setColor(Color.RED);
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textWidth = Math.round(paint.measureText(text));
        int textHeight = metrics.descent - metrics.ascent;
        switch (type) {
            case HORIZONTAL_LINE: {
                // At font size 28: stroke 2 plus 3 above and below gives height 8. The baseline is
                // 4 plus the axis 7, so 11, which puts the line's middle on the fraction axis.
                int height = strokeWidth(fontSize) + 2 * Math.max(1, fontSize / 8);
                setContentSize(fontSize / 2, height, height / 2 + getAxis());
                break;
            }
            case INTEGRAL:
            case PRODUCT:
            case SUMMATION: {
                // Big operators are one and a half font sizes tall and centred on the axis like
                // the line; their width is still that of their text.
                int height = fontSize * 3 / 2;
                setContentSize(textWidth, height, height / 2 + getAxis());
                break;
            }
            default:
                // Text and brackets span ascent to descent; ascent is negative, so its negation is
                // the baseline's distance from the top.
                setContentSize(textWidth, textHeight, -metrics.ascent);
                break;
        }
    }

    private static int strokeWidth(int fontSize) {
        return Math.max(1, fontSize / 14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            return;
        }
        float w = getContentWidth();
        float h = getContentHeight();
        // The stored baseline counts the top padding, which draw has already translated past, so
        // it is taken off here.
        float base = getBaseline() - getTop();
        int fontSize = getFontSize();
        float sw = strokeWidth(fontSize);
        // A copy, so switching to stroke style leaves the fill paint used for text and bars
        // unchanged.
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(sw);
        Path path = new Path();
        switch (type) {
            case TEXT:
                if (!text.isEmpty()) {
                    canvas.drawText(text, 0, base, paint);
                }
                return;
            case HORIZONTAL_LINE:
                // A filled bar of stroke height, centred vertically, across the whole width even
                // after stretching.
                canvas.drawRect(0, h / 2 - sw / 2, w, h / 2 + sw / 2, paint);
                return;
            case LEFT_PARENTHESES:
                // Ends are inset by the stroke width so the stroke stays inside the box.
                path.moveTo(w * 0.8f, sw);
                path.quadTo(w * 0.05f, h / 2, w * 0.8f, h - sw);
                break;
            case RIGHT_PARENTHESES:
                path.moveTo(w * 0.2f, sw);
                path.quadTo(w * 0.95f, h / 2, w * 0.2f, h - sw);
                break;
            case LEFT_SQR_BRACKET:
                path.moveTo(w * 0.8f, sw);
                path.lineTo(w * 0.35f, sw);
                path.lineTo(w * 0.35f, h - sw);
                path.lineTo(w * 0.8f, h - sw);
                break;
            case RIGHT_SQR_BRACKET:
                path.moveTo(w * 0.2f, sw);
                path.lineTo(w * 0.65f, sw);
                path.lineTo(w * 0.65f, h - sw);
                path.lineTo(w * 0.2f, h - sw);
                break;
            case VERTICAL_LINE:
                path.moveTo(w / 2, sw);
                path.lineTo(w / 2, h - sw);
                break;
            case EMPTY_BLOCK:
                // Drawn from the baseline up 0.7 font sizes, whatever the box height.
                canvas.drawRect(w * 0.1f, base - fontSize * 0.7f, w * 0.9f, base, stroke);
                return;
            case DOT:
                // Centred on the axis, with a radius of a twelfth of the font size but at least 1.
                canvas.drawCircle(w / 2, base - getAxis(), Math.max(1, fontSize / 12f), paint);
                return;
            case RIGHT_ARROW: {
                float y = base - getAxis();
                path.moveTo(0, y);
                path.lineTo(w, y);
                // Each arrowhead stroke starts a fifth of the font size back and a sixth above or
                // below the shaft.
                path.moveTo(w - fontSize / 5f, y - fontSize / 6f);
                path.lineTo(w, y);
                path.lineTo(w - fontSize / 5f, y + fontSize / 6f);
                break;
            }
            case INTEGRAL:
                path.moveTo(w * 0.9f, h * 0.08f);
                path.quadTo(w * 0.65f, 0, w * 0.55f, h * 0.25f);
                path.lineTo(w * 0.45f, h * 0.75f);
                path.quadTo(w * 0.35f, h, w * 0.1f, h * 0.92f);
                break;
            case SUMMATION:
                path.moveTo(w * 0.85f, h * 0.1f);
                path.lineTo(w * 0.15f, h * 0.1f);
                path.lineTo(w * 0.55f, h * 0.5f);
                path.lineTo(w * 0.15f, h * 0.9f);
                path.lineTo(w * 0.85f, h * 0.9f);
                break;
            case PRODUCT:
                path.moveTo(w * 0.1f, h * 0.1f);
                path.lineTo(w * 0.9f, h * 0.1f);
                path.moveTo(w * 0.3f, h * 0.1f);
                path.lineTo(w * 0.3f, h * 0.9f);
                path.moveTo(w * 0.7f, h * 0.1f);
                path.lineTo(w * 0.7f, h * 0.9f);
                break;
        }
        canvas.drawPath(path, stroke);
    }

    @Override
    void collectTokens(Map<MathToken, Rect> out, int offsetX, int offsetY) {
        if (token != null) {
            int x = offsetX + getX();
            int y = offsetY + getY();
            // The rectangle includes padding and is offset into the coordinates the caller chose.
            out.put(token, new Rect(x, y, x + getWidth(), y + getHeight()));
        }
    }
}
