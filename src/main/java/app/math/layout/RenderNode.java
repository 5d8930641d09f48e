/*
 * Base of every laid-out box, holding position, padding, baseline and script level. A container
 * first sets each child's parent level, then calls layout(), which runs the subclass's measure()
 * and then the added visitors. After that the container places the child with setPosition or
 * resizes it with stretch. Width, height and baseline always include padding, so setContentSize
 * and setPadding keep the three in step.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * One box of a laid-out formula. Its bounds (x, y, width, height) are in the content coordinates of
 * its container and include its padding; the baseline is measured from the top of the box.
 * layout() measures the node and its children, then runs the visitors added with addVisitor.
 */
public abstract class RenderNode {
    protected RenderContext context;
    private int x, y, width, height;
    private int left, top, right, bottom;
    private int baseline;
    /**
     * scriptLevel is the node's own step; parentLevel is the container's total level, which the
     * container's measure pushes down before calling the child's layout.
     */
    private int scriptLevel;
    private int parentLevel;
    /**
     * Moves the node down from its place on the baseline (subscripts).
     */
    int verticalShift;
    private Padding.Size size = new Padding.Size(Padding.WRAP_CONTENT, Padding.WRAP_CONTENT);
    private final ArrayList<NodeVisitor> visitors = new ArrayList<>();

    public RenderNode(RenderContext context) {
        this.context = context;
    }

    public RenderContext getContext() {
        return context;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBaseline() {
        return baseline;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves size and baseline alone, so the measured size survives being placed.
     */
    void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gives the node a size from its container (a stretched bracket or line).
     */
    void stretch(int width, int height, int baseline) {
        this.width = width;
        this.height = height;
        this.baseline = baseline;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Also works after layout: the box grows or shrinks by the change.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        // Worked example: changing left padding from 2 to 5 with right unchanged adds 3 to width.
        // Changing top from 0 to 4 adds 4 to height and moves the baseline 4 down, because the
        // baseline is measured from the box top.
        width += left - this.left + right - this.right;
        height += top - this.top + bottom - this.bottom;
        baseline += top - this.top;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Script levels add up from container to child; each level makes the text smaller.
     */
    public void setScriptLevel(int scriptLevel) {
        this.scriptLevel = scriptLevel;
    }

    void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    /**
     * A child of a level-1 container with its own script level 3, as a root index, is measured at
     * level 4.
     */
    int getLevel() {
        return parentLevel + scriptLevel;
    }

    public int getFontSize() {
        return context.getFontSize(getLevel());
    }

    public void setSize(Padding.Size size) {
        this.size = size;
    }

    public Padding.Size getSize() {
        return size;
    }

    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public void addVisitor(NodeVisitor visitor) {
        visitors.add(visitor);
    }

    /**
     * When a container's measure calls this, the visitors see the final size but x and y from
     * before the container places the node.
     */
    public void layout() {
        measure();
        for (NodeVisitor visitor : visitors) {
            visitor.visit(this);
        }
    }

    /**
     * Measures the content and sets it with setContentSize.
     */
    protected abstract void measure();

    /**
     * With padding 2 on every side, content 30 by 20 with baseline 15 gives width 34, height 24
     * and baseline 17.
     */
    protected final void setContentSize(int contentWidth, int contentHeight, int contentBaseline) {
        width = left + contentWidth + right;
        height = top + contentHeight + bottom;
        baseline = top + contentBaseline;
    }

    protected int getContentWidth() {
        return width - left - right;
    }

    protected int getContentHeight() {
        return height - top - bottom;
    }

    /**
     * Height of the fraction bar above the baseline for this node's font size.
     */
    protected int getAxis() {
        // At font size 40 the axis is 10 pixels above the baseline; integer division makes it 0
        // below size 4.
        return getFontSize() / 4;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x + left, y + top);
        onDraw(canvas);
        canvas.restore();
    }

    /**
     * Draws the content with its top left corner at 0, 0.
     */
    protected abstract void onDraw(Canvas canvas);

    /**
     * Puts the box of every node that shows a token into out, in the coordinates of the node
     * that the offsets lead to.
     */
    void collectTokens(Map<MathToken, Rect> out, int offsetX, int offsetY) {
    }
}
