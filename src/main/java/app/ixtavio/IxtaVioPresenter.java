/*
 * Fetches the function list and sends function-selection requests for the last call-in user, and
 * reports outcomes by toast. The constructor registers with the view through onResult; disconnect
 * then builds both requests, their callbacks and the LoginSettings, and must precede connect or
 * onFunctionSelected. Those two run on the disk IO executor. The list reply is parsed with Gson
 * and posted to the view on the main thread, while the switch reply shows a success or failure
 * toast.
 */
package app.ixtavio;

import android.content.Context;
import android.text.TextUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.IxtaVioList;

import com.google.gson.Gson;
import app.login.LoginSettings;
import app.message2.BaseMessage;
import app.message2.MessageCallback;
import app.util2.AppExecutors;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import protocol.JsonMessages;

public class IxtaVioPresenter implements IxtaVioView {
    public Context context;

    public LoginSettings switcher;

    public FuncListRequest funcListRequest;
    public SwitchRequest switchRequest;

    public IxtaVioListView view;

    public IxtaVioPresenter(Context context, IxtaVioListView view) {
        this.context = context;
        this.view = view;
        // Hands this presenter to the view, which is how the popup gets the object it calls
        // connect and onFunctionSelected on.
        this.view.onResult(this);
    }

    @Override
    public void onFunctionSelected(final int cameraId) {
        AppExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The id must be set before request, because getTag builds the selection request
                // from cameraId. With no stored call-in user, nothing is sent and no toast
                // appears.
                switchRequest.setCameraId(cameraId);
                String inhouseModuleNum = switcher.getLastCallinUser();
                if (!TextUtils.isEmpty(inhouseModuleNum)) {
                    switchRequest.request(inhouseModuleNum);
                }
            }
        });
    }

    @Override
    public void connect() {
        AppExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                String panelId = switcher.getLastCallinUser();
                // Without a stored call-in user, the opendoor_none toast is shown and no request
                // is made.
                if (TextUtils.isEmpty(panelId)) {
                    ToastUtil.showToastRes(context, R.string.opendoor_none, 0);
                    return;
                }
                funcListRequest.request(panelId);
            }
        });
    }

    @Override
    public void disconnect() {
        // Builds new request objects with their callbacks; calling this again replaces the earlier
        // ones.
        funcListRequest = new FuncListRequest();
        funcListRequest.setCallback(listCallback);

        switchRequest = new SwitchRequest();
        switchRequest.setCallback(switchCallback);

        switcher = new LoginSettings(context);
    }

    /**
     * Stops results of pending requests from reaching the callbacks.
     */
    @Override
    public void destroy() {
        // Both requests are created together in disconnect, so checking one covers both; before
        // disconnect this does nothing.
        if (funcListRequest != null) {
            funcListRequest.setCallback(null);
            switchRequest.setCallback(null);
        }
    }

    public MessageCallback listCallback = new MessageCallback() {
        @Override
        public void onResult(int code, String content) {
            // Code 2 shows a timeout toast, code 0 carries the list JSON, and any other code is
            // ignored.
            switch (code) {
                case 2:
                    ToastUtil.showToastRes(context, R.string.history_msg_timeout, 0);
                    break;
                case 0: {
                    // Gson returns null for empty content, which the null check below handles;
                    // showList is posted to the main thread because it updates the adapter.
                    final IxtaVioList ixtaVioList = (IxtaVioList) new Gson().fromJson(content, IxtaVioList.class);
                    AppExecutors.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (ixtaVioList != null) {
                                view.showList(ixtaVioList.lists);
                            }
                        }
                    });
                }
                break;
                default:
            }
        }
    };

    public MessageCallback switchCallback = new MessageCallback() {
        @Override
        public void onResult(int code, String content) {
            if (code == 0 && "success".equals(content)) {
                // Every other code, or the reply "fail", counts as a failure.
                ToastUtil.showToastRes(context, R.string.sw_success, 0);
            } else {
                ToastUtil.showToastRes(context, R.string.sw_fail, 0);
            }
        }
    };

    public static class FuncListRequest extends BaseMessage {

        @Override
        public String buildPayload(String body) {
            // The received body is logged only when the tablet override is enabled; otherwise an
            // empty message is logged.
            LogUtil.debug("SwitchFuntionPresenter", DeviceUtil.isTabletOverrideEnabled() ?
                    "Function List, onReceiveMsg: " + body : "");
            return JsonMessages.parseIxtaVioList(body);
        }

        @Override
        public String getTag() {
            return JsonMessages.buildListFuncRequest();
        }
    }

    public static class SwitchRequest extends BaseMessage {

        public int cameraId;

        public SwitchRequest() {
            // Passes 3000 to BaseMessage, whereas FuncListRequest uses the no-argument
            // constructor.
            super(3000);
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public String buildPayload(String messages) {
            return JsonMessages.parseSfaResult(messages);
        }

        @Override
        public String getTag() {
            // Built from the current cameraId, so setCameraId has to come before each request.
            return JsonMessages.buildSelectFuncRequest(cameraId);
        }
    }

}
