package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/**
 * The reply parsers the call screen's requests rest on: each answers null for another command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonMessagesTest {

    @Test
    public void lightAndCameraReplies() throws Exception {
        assertEquals("success", JsonMessages.parseClaResult("{\"c\":\"cla\",\"r\":\"ok\"}"));
        assertEquals("fail", JsonMessages.parseClaResult("{\"c\":\"cla\",\"r\":\"busy\"}"));
        assertNull(JsonMessages.parseClaResult("{\"c\":\"sca\",\"r\":\"ok\"}"));
        assertEquals("fail", JsonMessages.parseScaResult("{\"c\":\"sca\",\"r\":\"fail\"}"));
        // the direction asked for is the one sent
        assertEquals(1, new JSONObject(JsonMessages.buildScRequest(1)).optInt("id", -1));
    }

    @Test
    public void doorOpenReplies() {
        assertEquals("a1b2", JsonMessages.parseOlaResponse("{\"c\":\"ola\",\"p\":\"a1b2\"}"));
        assertEquals("no permission", JsonMessages.parseOlaResponse("{\"c\":\"ola\",\"p\":\"no permission\"}"));
        assertEquals("fail", JsonMessages.parseOlaResponse("{\"c\":\"ola\",\"r\":\"fail\"}"));
        assertEquals("success", JsonMessages.parseOlaStatus("{\"c\":\"ola\",\"r\":\"ok\"}"));
        assertEquals("authority fail", JsonMessages.parseOlaStatus("{\"c\":\"ola\",\"r\":\"authority fail\"}"));
        assertEquals("fail", JsonMessages.parseOlaStatus("{\"c\":\"ola\",\"r\":\"x\"}"));
        assertNull(JsonMessages.parseOlaStatus("{\"c\":\"ta\"}"));
    }

    @Test
    public void switchReachabilityAndMissedCountReplies() {
        assertEquals("success", JsonMessages.parseSfaResult("{\"c\":\"sfa\",\"r\":\"ok\"}"));
        assertEquals("fail", JsonMessages.parseSfaResult("{\"c\":\"sfa\",\"r\":\"fail\"}"));
        assertNull(JsonMessages.parseSfaResult("{\"c\":\"sfa\",\"r\":\"maybe\"}"));
        assertEquals("success", JsonMessages.parseTaResult("{\"c\":\"ta\"}"));
        assertNull(JsonMessages.parseTaResult("not json"));
        assertEquals("5,3", JsonMessages.parseSavedMissedCounts("{\"c\":\"ghca\",\"saved\":3,\"missed\":5}"));
        assertEquals("0,2", JsonMessages.parseSavedMissedCounts("{\"c\":\"ghca\",\"saved\":2}"));
    }
}
