/*
 * Mutable holder for a flag, depth, offset, length and BitMatrix, exposed as public fields and
 * through setters; only the matrix has a getter.
 */
package app.codec.bits;

import com.google.zxing.common.BitMatrix;

public final class Cursor2 {

    public boolean flag;
    public int depth;
    public int offset;
    public int length;
    public BitMatrix node;

    public BitMatrix getNode() {
        return node;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setNode(BitMatrix node) {
        this.node = node;
    }
}
