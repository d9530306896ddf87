/*
 * Tests encrypted preferences and URL encryption through CryptoUtil, with TestHost.setUp called on
 * the application context before each test. A value written by putEncrypted reads back through
 * getEncrypted and decryptQuietly. encryptForUrl gives the same output for the same input and maps
 * blank or null input to an empty string.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.TestHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own Application is in the build
public class PrefsUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, on the application context that the tests then pass to
        // PrefsUtil.
        TestHost.setUp(context);
    }

    @Test
    public void encryptedPreferenceReadsBackWithTheRingoutKeys() {
        PrefsUtil.putEncrypted(context, "read_terms", "true");

        // getEncrypted returns the stored text still encrypted; it equals "true" only after
        // decryptQuietly.
        assertEquals("true", CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(context, "read_terms")));
        // neither name nor value is stored in plain text
        assertFalse(PrefsUtil.getPrefs(context).getAll().containsKey("read_terms"));
        // getAll returns the entries as stored in the preference file, so both checks see only the
        // encrypted name and value.
        assertFalse(PrefsUtil.getPrefs(context).getAll().containsValue("true"));
    }

    @Test
    public void encryptForUrlIsStableAndBlankGivesEmpty() {
        String once = CryptoUtil.encryptForUrl("brand_select");
        assertNotEquals("", once);
        // The same input encrypts to the same string each time.
        assertEquals(once, CryptoUtil.encryptForUrl("brand_select"));
        // Whitespace-only input and null both yield "" rather than any ciphertext.
        assertEquals("", CryptoUtil.encryptForUrl("   "));
        assertEquals("", CryptoUtil.encryptForUrl(null));
        // a value that is no ciphertext comes back unchanged
        assertEquals("plain", CryptoUtil.decryptQuietly("plain"));
    }
}
