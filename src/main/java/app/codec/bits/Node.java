/*
 * Builds immutable, parent-linked chains of output steps: each append returns a new child of the
 * receiver, so one prefix can be shared by several chains, and emit writes a node's bits.
 */
package app.codec.bits;

import com.google.zxing.common.BitArray;

public abstract class Node {

    /**
     * Its null parent is where the parent walk in Step.encode stops.
     */
    public static final Node ROOT = new AccountConfigEntry(null, 0, 0);

    public final Node parent;

    public Node(Node parent) {
        this.parent = parent;
    }

    public final Node appendValue(int val, int bit) {
        return new AccountConfigEntry(this, val, bit);
    }

    public abstract void emit(BitArray writer, byte[] text);

    public final Node appendRange(int start, int length) {
        return new RangeNode(this, start, length);
    }

    public final Node getParent() {
        return parent;
    }

}
