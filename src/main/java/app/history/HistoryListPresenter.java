/*
 * Loads the call history page by page for the last call-in user and passes it to a
 * HistoryCallback, with missed calls listed before answered ones. initialize has to run first,
 * because it creates the request and the settings store that reload, onProgress and destroy use.
 * reload clears the collected entries and requests page 0. Each successful response is parsed with
 * Gson and merged on the main thread in onListLoaded, while a failed response re-requests the page
 * stored in errorCode.
 */
package app.history;

import android.content.Context;
import android.text.TextUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.HistoryBean;
import com.welvorix.digides.schneider.bean.HistoryList;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import app.message2.BaseMessage;
import app.message2.MessageCallback;

import app.login.LoginSettings;

import protocol.JsonMessages;

import app.util2.AppExecutors;
import app.util2.DeviceUtil;
import app.util2.LogUtil;

public class HistoryListPresenter implements ProgressCallback {

    private HistoryRequest historyRequest;
    private Context context;
    private LoginSettings historyStore;
    /**
     * Both lists grow across pages and are emptied only by reload.
     */
    private List missedList = new ArrayList<>();
    private List answeredList = new ArrayList<>();
    private HistoryCallback view;
    /**
     * Holds the last page passed to onProgress, which is the page requested again after a failed
     * response.
     */
    private int errorCode = 0;

    public HistoryListPresenter(Context context, HistoryCallback view) {
        this.context = context;
        this.view = view;
        // Hands this presenter to the view, which is how the view gets it.
        this.view.onResult(this);
    }

    private MessageCallback responseCallback = new MessageCallback() {
        @Override
        public void onResult(int responseCode, final String response) {
            LogUtil.debug("HistoryPresenter", DeviceUtil.isTabletOverrideEnabled() ? "History List, onResult-- response: " + responseCode : "");
            if (responseCode == 0) {
                // Parsing runs on the thread that delivers the response; only the merge is posted
                // to the main thread.
                final HistoryList historyList = (HistoryList) new Gson().fromJson(response, HistoryList.class);
                AppExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        onListLoaded(historyList.lists);
                    }
                });
            } else {
                onProgress(errorCode);
            }
        }
    };

    public class HistoryRequest extends BaseMessage {
        private int page;

        void setPage(int page) {
            this.page = page;
        }

        @Override
        public String getTag() {
            return JsonMessages.buildHistoryRequest(page);
        }

        @Override
        public String buildPayload(String response) {
            return JsonMessages.parseHistoryList(response);
        }
    }

    private void onListLoaded(List<HistoryBean> newHistoryList) {
        LogUtil.debug("HistoryPresenter", DeviceUtil.isTabletOverrideEnabled() ? "History List, onResult, size: " + newHistoryList.size() : "");
        //New list to form UI.
        boolean isFirstPage = (missedList.size() + answeredList.size() == 0);

        //Parse the new history list
        for (HistoryBean historyBean : newHistoryList) {
            if (historyBean.bMissed) missedList.add(historyBean);
            else answeredList.add(historyBean);
        }

        // Rebuilt in full each time. For example, after a first page with 3 missed and 7 answered
        // calls and a second page with 2 missed calls, it holds the 5 missed calls followed by the
        // 7 answered ones.
        List<HistoryBean> displayList = new ArrayList<>();
        displayList.addAll(missedList);
        displayList.addAll(answeredList);

        // Passes the last new entry, or null for an empty page, and a flag that is true when the
        // page held fewer than 10 entries: 7 entries give true and 10 give false.
        view.onHistoryLoaded(displayList, newHistoryList.size() == 0 ? null : newHistoryList.get(newHistoryList.size() - 1),
                newHistoryList.size() < 10,
                isFirstPage);

    }

    @Override
    public void onProgress(final int page) {
        errorCode = page;
        // Look up the last call-in user off the main thread.
        AppExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                String userId = historyStore.getLastCallinUser();
                if (!TextUtils.isEmpty(userId)) {
                    historyRequest.setPage(page);
                    historyRequest.request(userId);
                } else {
                    showError(R.string.opendoor_none);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Detaches responseCallback from the request.
        historyRequest.setCallback(null);
    }

    private void showError(final int error) {
        AppExecutors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void reload() {
        missedList.clear();
        answeredList.clear();
        // When login is disabled, no request is sent and the error is shown instead.
        if (historyStore.isLoginEnabled()) {
            onProgress(0);
        } else {
            showError(R.string.opendoor_none);
        }
    }

    @Override
    public void initialize() {
        historyRequest = new HistoryRequest();
        historyRequest.setCallback(responseCallback);
        historyStore = new LoginSettings(context);
    }

}
