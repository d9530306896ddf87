package geometry;

/**
 * The extent of a run of content set on one line: its whole width and the height of a line.
 */
public final class Region {

    public final int width;
    public final int lineHeight;

    public Region(int width, int lineHeight) {
        if (width < 0 || lineHeight <= 0) {
            throw new IllegalArgumentException("width " + width + ", line height " + lineHeight);
        }
        this.width = width;
        this.lineHeight = lineHeight;
    }
}
