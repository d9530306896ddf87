/*
 * Loads the snapshot of one call-history entry, shows it through a CallInfoView, and saves or
 * shares the stored photo file. loadHistory queues a Base64ImageWriter request, and its result
 * comes back through onResult, which posts view updates to the main thread. initialize has to run
 * first: it creates photoStore and registers regListener. destroy releases the writer and
 * unregisters that listener. A successful result sets photoPath, which save and share read.
 * hasGotPhoto decides whether a change of connection state should call view.loadPendingHistory.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.HistoryBean;

import java.io.File;

import app.login.LoginSettings;
import app.message2.BaseMessage;
import protocol.JsonMessages;
import app.util2.AppExecutors;
import app.util2.DeviceUtil;
import app.util2.FileCopyUtil;
import app.util2.LogUtil;
import app.util2.ToastUtil;

import app.connection.ConnectionManagerFactory;
import app.call.api.CallStateListener;

import app.util3.FileProviderUtil;
import app.util3.ImageFileUtil;

public class CallDetailPresenter implements CallInfoPresenter, Base64ImageWriter.ImageResultCallback {
    private static final String TAG = "CallDetailPresenter";

    /**
     * False until a photo is shown; while it is false, a change to state 101 triggers a retry
     * through the view.
     */
    private boolean hasGotPhoto = false;
    private CallInfoView view;
    private Context context;
    private LoginSettings photoStore;
    /**
     * Set in loadHistory and used only to log how long the image took to arrive.
     */
    private long startTime = 0;
    private String photoPath;
    private int regState;
    private Base64ImageWriter photoFetcher;

    public CallDetailPresenter(Context context, CallInfoView callInfoView) {
        // Captured here so that the listener reacts only to a later change of state.
        this.regState = ConnectionManagerFactory.getInstance().currentState();
        this.view = callInfoView;
        this.context = context;
        // Hands this presenter to the view, so creating the presenter wires up both sides.
        this.view.onResult(this);
    }

    private CallStateListener regListener = new CallStateListener() {
        @Override
        public void onRegState(int state) {
            super.onRegState(state);

            LogUtil.info(TAG, "onRegState = " + state + " regState=" + regState + " hasGetPhoto=" + hasGotPhoto);
            // Acts only on a real change: if regState is already 101 and 101 is reported again,
            // nothing happens. The retry is posted to the main thread with a one-second delay, and
            // the view then decides whether a retry is still allowed.
            if (hasGotPhoto == false && regState != state) {
                if (state == 101) {
                    AppExecutors.getMainThread().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.loadPendingHistory();
                        }
                    }, 1000);
                }
            }

            // Updated on every callback, so each comparison is made against the latest state.
            regState = state;
        }
    };

    @Override
    public void reload() {

    }

    @Override
    public void initialize() {
        // loadHistory reads photoStore for missed calls, so this has to run before it.
        photoStore = new LoginSettings(context);

        ConnectionManagerFactory.getInstance().addCallStateListener(regListener);
    }

    @Override
    public void loadHistory(HistoryBean bean) {
        // The previous writer is released before it is replaced, so only the newest request keeps
        // a live writer.
        if (photoFetcher != null) {
            photoFetcher.release();
        }

        photoFetcher = new Base64ImageWriter();
        startTime = System.currentTimeMillis();
        view.showTime(bean);
        view.showProgress(true);

        // A missed call also sends a separate request, tagged with the entry id, for the last
        // call-in user.
        if (bean.bMissed) new PhotoRequest(bean.id).request(photoStore.getLastCallinUser());

        Base64ImageWriter.ImageRequest imageRequest = new Base64ImageWriter.ImageRequest();
        imageRequest.historyId = bean.id;
        imageRequest.count = bean.from;
        // Android Q and newer use getTempFilePath and older versions use getTmpFilePath. Both get
        // a key built from the entry's id and time, so each entry gets its own file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageRequest.filePath = ImageFileUtil.getTempFilePath(bean.id + bean.time);
        } else {
            imageRequest.filePath = ImageFileUtil.getTmpFilePath(bean.id + bean.time);
        }
        imageRequest.callback = this;
        photoFetcher.enqueue(imageRequest);

    }

    @Override
    public void destroy() {
        if (photoFetcher != null) {
            photoFetcher.release();
        }

        ConnectionManagerFactory.getInstance().removeCallStateListener(regListener);

    }

    @Override
    public void save() {
        // Nothing happens until onResult has stored a photo path.
        if (!TextUtils.isEmpty(photoPath)) {
            String file = null;
            // From Q on, the file goes through ImageFileUtil.saveImageToGallery. Before Q, it is
            // copied to a path from getImageFilePath, a media-scanner broadcast makes the copy
            // visible to gallery apps, and the toast shows that path.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageFileUtil.saveImageToGallery(photoPath, "history");
                ToastUtil.showToastText(context, context.getString(R.string.main_shot_photo), Toast.LENGTH_SHORT);
            }
            else {
                file = ImageFileUtil.getImageFilePath("history");
                FileCopyUtil.copyFile(new File(photoPath), new File(file));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(file));
                intent.setData(uri);
                context.sendBroadcast(intent);
                ToastUtil.showToastText(context, context.getString(R.string.main_shot_photo) + " " + file, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void share() {
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            // The share copy sits next to the original with a ".jpg" suffix, so "/x/tmp" becomes
            // "/x/tmp.jpg", and it is made only if it does not exist yet.
            File nfile = new File(photoPath + ".jpg");
            if (!nfile.exists()){
                FileCopyUtil.copyFile(file,nfile);
            }
            Intent shareIntent = new Intent("android.intent.action.SEND");
            // If the copy is missing, the chooser still opens with the subject and text but with
            // no attached stream.
            if (nfile.exists() && nfile.isFile()) {
                shareIntent.setType("image/png");
                Uri u = FileProviderUtil.getUri(context, nfile, shareIntent);
                shareIntent.putExtra("android.intent.extra.STREAM", u);
            }
            shareIntent.putExtra("android.intent.extra.SUBJECT",context.getString(R.string.history_iamge_share));
            shareIntent.putExtra("android.intent.extra.TEXT", context.getString(R.string.history_iamge_share) +"...");
            // Needed because startActivity is called on a Context that may not be an Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.history_iamge_share)));
        }
    }

    /**
     * Request sent for a missed call's photo; its tag is built from the history id, and the
     * response is passed through JsonMessages.parseShsaResult.
     */
    private class PhotoRequest extends BaseMessage {

        private int historyId;

        PhotoRequest(int historyId) {
            this.historyId = historyId;
        }

        @Override
        public String getTag() {
            return JsonMessages.buildShsRequest(historyId);
        }

        @Override
        public String buildPayload(String response) {
            return JsonMessages.parseShsaResult(response);
        }

    }

    @Override
    public void onResult(final int resCode, final String text) {
        // The details are logged only when the tablet override is enabled; otherwise an empty
        // message is logged.
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onResult--->resCode: " + resCode + " text: " + text + " time=" + (System.currentTimeMillis() - startTime) : "");

        // Result code 1: the photo was written to the path given in text
        if (resCode == 1) {
            photoPath = text;
            // Decoding runs on the calling thread, and only showing the bitmap is posted to the
            // main thread. BitmapFactory returns null for an unreadable file, and showImage then
            // clears the image.
            final Bitmap photo = decodeBitmap(text);
            AppExecutors.getMainThread().execute(() -> showBitmap(photo));

        } else {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    // Every code other than 1 is a failure: 4 shows the no-photo message and any
                    // other code shows the timeout message. hasGotPhoto stays false, so a later
                    // state change can still retry.
                    hasGotPhoto = false;
                    view.showProgress(false);
                    ToastUtil.showToastRes(context, resCode == 4 ? R.string.history_photo_nophoto : R.string.history_photo_timeout, Toast.LENGTH_LONG);
                }
            });
        }
    }

    private static Bitmap decodeBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    private void showBitmap(Bitmap photo) {
        view.showProgress(false);
        view.showImage(photo);
        // Set even when decoding returned null, and from then on regListener does not retry.
        hasGotPhoto = true;
    }
}
