package app.util3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.auth.AppEnvironment;

/**
 * Where snapshot images are written: temporary files in the app's cache, and the gallery (the
 * MediaStore from Android 10, a public Pictures folder before it).
 */
public abstract class ImageFileUtil {

    /**
     * A file in the app's own cache (Android 10 and later).
     */
    public static String getTempFilePath(String name) {
        return new File(AppEnvironment.application.getCacheDir(), name).getPath();
    }

    /**
     * A file in the app's external cache, or its own cache when there is none (before Android 10).
     */
    public static String getTmpFilePath(String name) {
        Context context = AppEnvironment.application;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, name).getPath();
    }

    /**
     * A new cache file for a video snapshot, named by the time.
     */
    public static String getCaptureCachePath() {
        return getTempFilePath(newImageName());
    }

    /**
     * A new file in the public Pictures folder dir (created if needed), named by the time.
     */
    public static String getImageFilePath(String dir) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        folder.mkdirs();
        return new File(folder, newImageName()).getPath();
    }

    /**
     * Copies the image at path into the gallery, in Pictures/dir. Returns its URI, or null when
     * it could not be written.
     */
    public static Uri saveImageToGallery(String path, String dir) {
        ContentResolver resolver = AppEnvironment.application.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, newImageName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + dir);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (IOException | NullPointerException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    public static String newImageName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }
}
