package app.core;

/** Base of the tagged blobs: records whether the payload is sealed. */
public abstract class Node {
    public final boolean sealed;

    protected Node(boolean sealed) {
        this.sealed = sealed;
    }
}
