/*
 * Checks AddressBuilder on server addresses in three ways: extracting only the host from bare,
 * host:port, URL and repeated-port forms; normalizing user input to host and port; and validating
 * a host with an optional port.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddressBuilderTest {

    @Test
    public void everyFormGivesTheHost() {
        assertEquals("sip.example", AddressBuilder.build("sip.example"));
        assertEquals("sip.example", AddressBuilder.getHost("sip.example:8061"));
        assertEquals("sip.example", AddressBuilder.buildAddress("https://sip.example:12090/notification/v1"));
        assertEquals("127.0.0.1", AddressBuilder.toAddress("127.0.0.1:8061:8061"));
        // A null input gives an empty string rather than an exception.
        assertEquals("", AddressBuilder.format(null));
    }

    @Test
    public void normalizeKeepsThePort() {
        // Surrounding spaces, scheme, user info, path and query are all stripped, and the port is
        // kept.
        assertEquals("sip.example:8061", AddressBuilder.normalize(" https://user@sip.example:8061/path?q "));
        assertEquals("127.0.0.2", AddressBuilder.normalize("127.0.0.2"));
    }

    @Test
    public void validAddressIsHostWithOptionalPort() {
        assertTrue(AddressBuilder.isValidAddress("sip.example"));
        assertTrue(AddressBuilder.isValidAddress("127.0.0.1:8061"));
        // Port 70000 is above 65535 and fails, as does an empty port after the colon. A scheme,
        // which normalize accepts, makes the string invalid here.
        assertFalse(AddressBuilder.isValidAddress("127.0.0.1:70000"));
        assertFalse(AddressBuilder.isValidAddress("127.0.0.1:"));
        assertFalse(AddressBuilder.isValidAddress("https://sip.example"));
        assertFalse(AddressBuilder.isValidAddress(""));
    }
}
