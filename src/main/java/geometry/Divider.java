package geometry;

/**
 * Cuts a run wrapped to the width of a box into one box per line: full lines take the box's width,
 * the last line what is left; lines stack down from the box's top.
 */
public final class Divider {

    public final Region source;
    public final Boundary target;

    public Divider(Region source, Boundary target) {
        this.source = source;
        this.target = target;
    }

    public Boundary[] split() {
        int lines = lineCount(source, target);
        Boundary[] parts = new Boundary[lines];
        int left = source.width;
        for (int i = 0; i < lines; i++) {
            int width = Math.max(1, Math.min(left, target.width));
            parts[i] = new Boundary(target.left, target.top + i * source.lineHeight, width, source.lineHeight);
            left -= target.width;
        }
        return parts;
    }

    /**
     * An empty run still takes one line.
     */
    static int lineCount(Region source, Boundary target) {
        return Math.max(1, (source.width + target.width - 1) / target.width);
    }
}
