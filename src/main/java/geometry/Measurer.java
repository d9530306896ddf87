package geometry;

/**
 * Measures a run wrapped to the width of a box.
 */
public final class Measurer {

    private Measurer() {
    }

    /**
     * The size the run takes in the box: as wide as the box at most, one line height per line.
     */
    public static Dimension measure(Region source, Boundary target) {
        int lines = Divider.lineCount(source, target);
        return new Dimension(Math.min(source.width, target.width), lines * source.lineHeight);
    }
}
