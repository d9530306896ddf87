package com.welvorix.digides.schneider.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the camera the QR scanner reads (a device, which the host lacks): each frame is
 * the image in imageFile (PNG or JPEG), read again for every frame; with no file there is no
 * frame. A test or run sets imageFile, e.g. to a picture of the QR code to scan.
 */
public class CameraFrameSource {
    public static File imageFile;

    private CameraFrameSource() {
    }

    /**
     * The current camera frame, or null when there is none.
     */
    public static Bitmap nextFrame(Context context) {
        File file = imageFile;
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            byte[] image = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (IOException e) {
            return null;
        }
    }
}
