/*
 * Checks that BrandManager starts at brand 1 and returns a brand set with setBrand at once. A
 * second BrandManager on the same context reads that brand too, so the choice outlives the
 * instance that made it.
 */
package app.brand;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.TestHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own Application is in the build
public class BrandManagerTest {

    @Test
    public void chosenBrandHoldsAtOnceAndAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        TestHost.setUp(context);
        BrandManager manager = new BrandManager(context);
        assertEquals(1, manager.getBrand());

        manager.setBrand(3);

        assertEquals(3, manager.getBrand());
        assertEquals(3, new BrandManager(context).getBrand());
    }
}
