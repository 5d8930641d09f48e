/*
 * Lays out every child at this node's level, turns spacing and margin into pixels from the font
 * size and finds the width to centre on. It then places the children top down and stretches the
 * ones that fill the width.
 */
package app.math.layout;

import calc.math.render.view.context.RenderContext;

import java.util.ArrayList;

/**
 * Stacks its children top to bottom, centred, with spacing between them and a margin at both
 * sides (both in tenths of the font size). Children whose size asks to fill the width (lines) get
 * the width of the widest other child. The baseline is the one of the middle child.
 */
public class RowView extends GroupView {
    private int spacing;
    private int margin;

    public RowView(RenderContext context) {
        super(context);
    }

    public RowView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    protected void measure() {
        for (RenderNode child : children) {
            child.setParentLevel(getLevel());
            child.layout();
        }
        // A unit is a tenth of the font size but at least 1 pixel. At font size 40, spacing 3
        // gives a gap of 12 and margin 2 gives 8 pixels at each side.
        int unit = Math.max(1, getFontSize() / 10);
        int gap = spacing * unit;
        int side = margin * unit;
        int inner = 0;
        boolean measured = false;
        for (RenderNode child : children) {
            if (!fillsWidth(child)) {
                inner = Math.max(inner, child.getWidth());
                measured = true;
            }
        }
        // If every child fills the width there is no other width to copy, so the widest of them is
        // used and, with measured false, none is stretched.
        if (!measured) {
            for (RenderNode child : children) {
                inner = Math.max(inner, child.getWidth());
            }
        }
        int y = 0;
        for (RenderNode child : children) {
            if (fillsWidth(child) && measured) {
                child.stretch(inner, child.getHeight(), child.getBaseline());
                child.setPosition(side, y);
            } else {
                child.setPosition(side + (inner - child.getWidth()) / 2, y);
            }
            y += child.getHeight() + gap;
        }
        // The loop adds a gap after the last child too, so it is taken off; three children 10 high
        // with gap 12 give 54.
        int height = children.isEmpty() ? 0 : y - gap;
        int baseline = 0;
        if (!children.isEmpty()) {
            // With an even count the lower of the two middle children sets the baseline: four
            // children pick index 2.
            RenderNode middle = children.get(children.size() / 2);
            baseline = middle.getY() + middle.getBaseline();
        }
        setContentSize(inner + 2 * side, height, baseline);
    }

    private static boolean fillsWidth(RenderNode node) {
        return node.getSize().width == Padding.MATCH_PARENT;
    }
}
