package app.history;

import com.welvorix.digides.schneider.bean.HistoryBean;

import java.util.List;

import app.auth.ResultCallback;

/**
 * Result callback that also receives loaded history pages and errors, as string resource ids.
 */
public interface HistoryCallback extends ResultCallback {

    void onHistoryLoaded(List list, HistoryBean callBackEntity, boolean hasLoadedAll, boolean isFirstPage);

    void showError(int textId);
}
