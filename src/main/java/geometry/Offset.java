package geometry;

/**
 * A position, x to the right and y down.
 */
public final class Offset {

    public final int x;
    public final int y;

    public Offset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
