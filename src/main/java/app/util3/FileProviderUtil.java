package app.util3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content: URIs for the app's files, through the FileProvider the manifest declares.
 */
public abstract class FileProviderUtil {

    /**
     * The URI of the file, readable by whoever receives the intent.
     */
    public static Uri getUri(Context context, File file, Intent intent) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }
}
