/*
 * GroupView implements insert by adding the node at that child position.
 */
package app.math.layout;

/**
 * A node that holds other nodes.
 */
public interface ContainerNode {
    void setScriptLevel(int level);

    void insert(int index, RenderNode node);
}
