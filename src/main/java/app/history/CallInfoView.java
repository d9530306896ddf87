/*
 * Contract the call-detail presenter uses to drive its screen; onResult, inherited from
 * ResultCallback, is how the presenter hands itself to the view.
 */
package app.history;

import android.graphics.Bitmap;

import com.welvorix.digides.schneider.bean.HistoryBean;

import app.auth.ResultCallback;

public interface CallInfoView extends ResultCallback {
    void showTime(HistoryBean bean);

    void showProgress(boolean show);

    void showImage(Bitmap bitmap);

    void loadPendingHistory();
}
