package geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DividerTest {

    @Test
    public void runWrapsIntoLineBoxes() {
        Region run = new Region(250, 10);
        Boundary box = new Boundary(5, 40, 100, 300);
        assertArrayEquals(new Boundary[] {new Boundary(5, 40, 100, 10), new Boundary(5, 50, 100, 10), new Boundary(5, 60, 50, 10)},
                new Divider(run, box).split());
        assertEquals(new Dimension(100, 30), Measurer.measure(run, box));
        assertEquals(new Dimension(0, 10), Measurer.measure(new Region(0, 10), box));
    }
}
