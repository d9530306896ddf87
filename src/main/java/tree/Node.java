package tree;

/**
 * A node of a layout tree; an invisible node takes part in the layout but is not drawn.
 */
public abstract class Node {

    public final boolean visible;

    public Node(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
