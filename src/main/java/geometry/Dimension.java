/*
 * An immutable width and height with value equality. Unlike Boundary, it accepts any values,
 * including zero and negative ones.
 */
package geometry;

/**
 * A width and a height.
 */
public final class Dimension {

    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Dimension(Dimension other) {
        this(other.width, other.height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimension && ((Dimension) o).width == width && ((Dimension) o).height == height;
    }

    @Override
    public int hashCode() {
        // Equal pairs give equal hashes; for example, 2x3 gives 31 * 2 + 3 = 65.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
