package com.welvorix.digides.schneider.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scanner (action com.schneider.DES.SCAN): reads camera frames until one holds a QR code,
 * then returns RESULT_OK with its text in the extra SCAN_RESULT. Back cancels.
 */
public class ScanActivity extends Activity {
    /**
     * Time between two camera frames, in ms.
     */
    public static final int FRAME_INTERVAL = 200;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MultiFormatReader reader = new MultiFormatReader();
    public final Runnable scanTask = this::scanFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scanTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(scanTask);
    }

    public final void scanFrame() {
        String text = decode(CameraFrameSource.nextFrame(this));
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        } else {
            handler.postDelayed(scanTask, FRAME_INTERVAL);
        }
    }

    /**
     * The text of the QR code in the frame, or null when there is no frame or no code in it.
     */
    public final String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
