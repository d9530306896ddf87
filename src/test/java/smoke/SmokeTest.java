package smoke;
import static org.junit.Assert.assertEquals;
import android.os.Build;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own Application is in the build
public class SmokeTest {
  @Test public void sdk() { assertEquals(35, Build.VERSION.SDK_INT); assertEquals(com.welvorix.digides.ritto.R.string.app_name, org.pjsip.pjsua2.R.string.app_name); }
}
