/*
 * LogNode uses one of these to set a node's verticalShift after layout.
 */
package app.math.layout;

/**
 * Called with a node, either at once (RenderNode.accept) or after each layout of the node
 * (RenderNode.addVisitor).
 */
public interface NodeVisitor {
    void visit(RenderNode node);
}
