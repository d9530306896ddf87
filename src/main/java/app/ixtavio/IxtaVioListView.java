/*
 * Receives result callbacks, plus showList, which the presenter calls with parsed function
 * entries.
 */
package app.ixtavio;

import app.auth.ResultCallback;

import com.welvorix.digides.schneider.bean.IxtaVioBean;

import java.util.List;

public interface IxtaVioListView extends ResultCallback {
    void showList(List<IxtaVioBean> list);
}
