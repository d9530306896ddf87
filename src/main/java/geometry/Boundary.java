/*
 * An immutable rectangle with value equality. The constructor rejects a width of zero or less and
 * a negative height, so a zero-height box is allowed but a zero-width one is not.
 */
package geometry;

/**
 * A box: its top-left corner and its size.
 */
public final class Boundary {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public Boundary(int left, int top, int width, int height) {
        if (width <= 0 || height < 0) {
            throw new IllegalArgumentException("width " + width + ", height " + height);
        }
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Boundary)) {
            return false;
        }
        Boundary b = (Boundary) o;
        return b.left == left && b.top == top && b.width == width && b.height == height;
    }

    @Override
    public int hashCode() {
        // Folds the four fields that equals compares, in order, with multiplier 31. For example,
        // (0, 0, 1, 0) hashes to ((0 * 31 + 1) * 31) + 0 = 31.
        return ((31 * left + top) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "[" + left + "," + top + " " + width + "x" + height + "]";
    }
}
