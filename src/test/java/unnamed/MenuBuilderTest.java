/*
 * Checks that MenuBuilder keeps a plain ordered list of items. add returns the item it creates,
 * findItem looks items up by id, removeItem drops one id, and removeGroup drops every item of a
 * group while the rest keep their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuBuilderTest {

    @Test
    public void menuHoldsFindsAndRemovesItsItems() {
        MenuBuilder menu = new MenuBuilder(RuntimeEnvironment.getApplication(), false);
        MenuItem share = menu.add(1, 10, 0, "Share");
        menu.add(1, 11, 1, "Rate");
        MenuItem about = menu.add(2, 12, 2, "About");
        assertEquals(3, menu.size());
        assertSame(share, menu.findItem(10));
        assertEquals("Rate", menu.findItem(11).getTitle());

        menu.removeItem(10);
        assertNull(menu.findItem(10));
        menu.removeGroup(1);
        assertEquals(1, menu.size());
        assertSame(about, menu.getItem(0));
    }
}
