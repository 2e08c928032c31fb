/*
 * Sorts three one-cell pending drops with ItemComparator in modes 15, 10, 6 and 7 and checks each
 * order.
 */
package compare;

import static org.junit.Assert.assertEquals;

import app.ime.CellLayoutParams;
import app.ime.PendingDrop;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemComparatorTest {
    private static PendingDrop drop(int x, int y) {
        PendingDrop drop = new PendingDrop();
        drop.target = new CellLayoutParams(-2, -2, x, y, 1, 1);
        return drop;
    }

    private static List sorted(int mode, PendingDrop... drops) {
        List list = new ArrayList(Arrays.asList(drops));
        list.sort(new ItemComparator(mode));
        return list;
    }

    @Test
    public void eachModeSortsAlongItsAxisAndDirection() {
        PendingDrop a = drop(2, 0);
        PendingDrop b = drop(0, 3);
        PendingDrop c = drop(3, 1);
        // Pushing down moves the lowest tile first, pushing right the rightmost.
        assertEquals(Arrays.asList(b, c, a), sorted(15, a, b, c));
        assertEquals(Arrays.asList(c, a, b), sorted(10, a, b, c));
        // The others go by column or row ascending.
        assertEquals(Arrays.asList(b, a, c), sorted(6, a, b, c));
        assertEquals(Arrays.asList(a, c, b), sorted(7, c, b, a));
    }
}
