/*
 * Tests ScanActivity with frames supplied by CameraFrameSource. When its static imageFile points
 * at a PNG holding a QR code, the activity finishes with RESULT_OK and the code's text in
 * SCAN_RESULT; with no file it keeps running. qrImage renders text to a QR code with ZXing and
 * writes it into a temporary folder. Because imageFile is static, noCamera resets it after each
 * test so the next test starts without a frame.
 */
package com.welvorix.digides.schneider.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noCamera() {
        CameraFrameSource.imageFile = null;
    }

    @Test
    public void returnsTheTextOfTheQrCodeInTheFrame() throws Exception {
        // The scanned payload; the test only checks that the same text comes back unchanged.
        String json = "{\"u\":\"1001\",\"p\":\"secret\",\"s\":\"127.0.0.1\",\"e\":\"42\"}";
        CameraFrameSource.imageFile = qrImage(json);

        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class).setup();
        // Runs the posted scanning work until the activity has seen the frame.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        assertEquals(json, shadowOf(scanner.get()).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void keepsScanningWhileNoCodeIsSeen() {
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class).setup();
        // One second of looper time with no frame, after which the activity must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(scanner.get().isFinishing());
    }

    private File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become black pixels and unset ones white, one pixel per matrix cell.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = folder.newFile("qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
