/*
 * Lays out a horizontal run of child nodes on a shared baseline and draws them in order. measure
 * first lays out each child, then works out each child's x and its top relative to the baseline.
 * Ascent and descent come only from children that don't fill the height. Those that do fill are
 * then stretched to the full extent, and every child is positioned. collectTokens passes its
 * accumulated offset down so each token gets an absolute box.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lays its children out left to right on one baseline. A child group with an alignment is put
 * under the previous visible child or raised to its top half instead. Children whose size asks to
 * fill the height (brackets) get the height of the others.
 */
public class GroupView extends RenderNode implements ContainerNode {
    protected final ArrayList<RenderNode> children;
    private Alignment alignment;

    public GroupView(RenderContext context) {
        this(context, new ArrayList<RenderNode>());
    }

    public GroupView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context);
        // The list is stored as given, not copied, so the caller's list and this group share the
        // same children.
        this.children = nodes;
    }

    public void add(RenderNode node) {
        children.add(node);
    }

    @Override
    public void insert(int index, RenderNode node) {
        children.add(index, node);
    }

    public int childCount() {
        return children.size();
    }

    public RenderNode getChild(int index) {
        return children.get(index);
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    @Override
    protected void measure() {
        for (RenderNode child : children) {
            // Children are laid out first, with this group's level passed down, so their widths,
            // heights and baselines are ready for the placement loop.
            child.setParentLevel(getLevel());
            child.layout();
        }
        int count = children.size();
        int[] xs = new int[count];
        // tops relative to the baseline
        int[] tops = new int[count];
        int cx = 0;
        RenderNode previous = null;
        int previousX = 0, previousTop = 0;
        int ascent = 0, descent = 0;
        boolean measured = false;
        for (int i = 0; i < count; i++) {
            RenderNode child = children.get(i);
            Alignment align = child instanceof GroupView ? ((GroupView) child).alignment : null;
            // A below-aligned child takes the previous visible child's x and starts at its bottom.
            // cx grows only if this child is wider: with the previous child at x 10, width 20, and
            // this one 30 wide, cx becomes at least 40.
            if (align == Alignment.BELOW_THE_PREVIOUS && previous != null) {
                xs[i] = previousX;
                tops[i] = previousTop + previous.getHeight();
                cx = Math.max(cx, previousX + child.getWidth());
            } else {
                xs[i] = cx;
                if (align == Alignment.TOP_OF_PREVIOUS) {
                    // Raised child: its bottom sits at the previous child's middle. With no
                    // previous child, its baseline is raised a third of the font size above the
                    // group's baseline, for example 10 for font size 30.
                    tops[i] = previous != null
                            ? previousTop + previous.getHeight() / 2 - child.getHeight()
                            : -child.getBaseline() - getFontSize() / 3;
                } else {
                    // Normal child: its baseline is on the group's baseline, moved down by a
                    // positive verticalShift.
                    tops[i] = -child.getBaseline() + child.verticalShift;
                }
                cx += child.getWidth();
            }
            // Fill-height children don't count toward ascent and descent, because they are later
            // stretched to whatever the other children need.
            if (!fillsHeight(child)) {
                ascent = Math.max(ascent, -tops[i]);
                descent = Math.max(descent, tops[i] + child.getHeight());
                measured = true;
            }
            // Zero-width children never become the previous child, so hidden symbols never anchor
            // a label or an exponent.
            if (child.getWidth() > 0) {
                previous = child;
                previousX = xs[i];
                previousTop = tops[i];
            }
        }
        // If every child fills the height, their own sizes are used, and they are then placed
        // without stretching.
        if (!measured) {
            for (int i = 0; i < count; i++) {
                ascent = Math.max(ascent, -tops[i]);
                descent = Math.max(descent, tops[i] + children.get(i).getHeight());
            }
        }
        for (int i = 0; i < count; i++) {
            RenderNode child = children.get(i);
            if (fillsHeight(child) && measured) {
                // Stretched to the whole group height with its baseline at the ascent, then placed
                // at the group's top.
                child.stretch(child.getWidth(), ascent + descent, ascent);
                child.setPosition(xs[i], 0);
            } else {
                // Adding the ascent turns a baseline-relative top into a y from the group's top.
                // For example, ascent 20 and top -15 give y 5.
                child.setPosition(xs[i], ascent + tops[i]);
            }
        }
        // Width is the running x and the baseline is the ascent.
        setContentSize(cx, ascent + descent, ascent);
    }

    private static boolean fillsHeight(RenderNode node) {
        return node.getSize().height == Padding.MATCH_PARENT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (RenderNode child : children) {
            child.draw(canvas);
        }
    }

    @Override
    void collectTokens(Map<MathToken, Rect> out, int offsetX, int offsetY) {
        for (RenderNode child : children) {
            // Each level adds its own x, y, left and top to the offset, so leaf boxes end up in
            // formula coordinates.
            child.collectTokens(out, offsetX + getX() + getLeft(), offsetY + getY() + getTop());
        }
    }
}
