/*
 * Shows a paged list of call history records grouped into missed and saved calls, and opens a
 * record's details either in CallDetailActivity or, when the layout has a detail container, in a
 * CallDetailFragment beside the list. Loading goes through a ProgressCallback presenter: onResume
 * calls refresh, the list's load-more hook calls loadMore with the last bean's id, and results
 * come back through onHistoryLoaded or showError. Opening a row needs storage or media-image
 * permission, so the tapped position is held in pendingPosition until the permission result
 * callback can open it. HistoryAdapter draws the rows and tracks the selected position that is
 * highlighted in the two-pane layout.
 */
package com.welvorix.digides.schneider.history;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.HistoryBean;
import com.welvorix.digides.schneider.view.AutoListView;

import java.util.List;

import app.auth.PermissionActivity;
import ui.dialog.DialogHelper;
import app.history.CallDetailFragment;
import app.history.CallDetailPresenter;
import app.history.CallInfoPresenter;
import app.history.HistoryCallback;
import app.history.HistoryListPresenter;
import app.history.ProgressCallback;
import app.util3.PermissionUtil;
import app.util2.DeviceUtil;
import app.util2.FragmentUtil;
import app.util2.LogUtil;

public class HistoryActivity extends PermissionActivity
        implements AutoListView.OnLoadListener, HistoryCallback {

    private static final String TAG = "HistoryActivity";
    /**
     * Request code passed to requestPermissions in checkPermission; onRequestPermissionsResult
     * ignores results with any other code.
     */
    private static final int REQ_PERMISSION = 100;
    // 保存通话记录列表
    public AutoListView listView;
    // 保存通话记录列表适配器
    public HistoryAdapter adapter;
    // 保存通话记录详细信息片段
    public CallDetailFragment detailFragment;

    // 选中的通话记录
    public int pendingPosition = -1;
    /**
     * Comma-separated label text from the "history_number" extra; the adapter prefixes missed-call
     * headers with its first entry and saved-call headers with its second, if present.
     */
    public String historyNumber;
    // 最后一条通话记录
    public HistoryBean lastBean;

    /**
     * 通话记录Presenter
     */
    public ProgressCallback presenter;
    /**
     * 通话记录详细信息Presenter
     */
    public CallInfoPresenter detailController;

    // 通话记录详细信息View
    public ViewGroup detailContainer;

    public FrameLayout refreshLayout;

    /**
     * Kept so that a second denial while the dialog is still visible does not stack another one;
     * its OK button also clears pendingPosition.
     */
    public Dialog permissionDialog2;

    /**
     * The tap is recorded before the check because a failed check only launches a request, and the
     * row is then opened later from onRequestPermissionsResult.
     */
    public AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        pendingPosition = position;
        if (checkPermission()) {
            openItem(position);
        }
    };

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        TextView text = (TextView) findViewById(R.id.menu_title_text);
        text.setText(R.string.main_menu_history);
        View back = findViewById(R.id.set_back);
        back.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public boolean checkPermission() {
        // Android 13 and later check READ_MEDIA_IMAGES instead of the external storage
        // permissions. False is returned right after the request is started, and the outcome
        // arrives later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES})) {
                PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQ_PERMISSION);
                return false;
            }
        } else {
            if (!PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_PERMISSION);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        historyNumber = getIntent().getStringExtra("history_number");
        // The message is logged only when the tablet override is enabled; otherwise an empty
        // string is passed.
        LogUtil.debug(TAG, !DeviceUtil.isTabletOverrideEnabled() ? "" : "historySaveAndMissNum:" + historyNumber);
        // 设置标题栏
        initTitleBar();

        // 初始化通话记录Presenter
        initPresenter();
        // 启动通话记录Presenter
        presenter.start();
        refreshLayout = (FrameLayout) findViewById(R.id.refresh_alarm_log);
        // 初始化AutoListView
        listView = (AutoListView) findViewById(R.id.history_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnLoadListener(this);
        // 初始化HistoryAdapter
        adapter = new HistoryAdapter(this, getLayoutInflater(), historyNumber);
        listView.setAdapter(adapter);
        // 通话记录详细信息View
        detailContainer = (ViewGroup) findViewById(R.id.call_detail_info);
        // Only the two-pane layout contains call_detail_info; its presence makes openItem show the
        // fragment in place and turns on row highlighting.
        if (detailContainer != null) {
            adapter.setHighlightEnabled(true);
        }

        // The first page is requested in onResume, which follows onCreate.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁通话记录详细信息Presenter
        if (detailController != null) {
            // detailController exists only after showDetail has run in the two-pane layout, hence
            // the null check.
            detailController.destroy();
        }
        if (detailContainer != null) {
            detailContainer.setVisibility(View.INVISIBLE);
        }
        // 销毁通话记录Presenter
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_PERMISSION) {
            // An empty result array means the request was interrupted; nothing is opened and
            // pendingPosition is left as it is.
            if (grantResults.length == 0) {
                return;
            }
            // The first denied entry ends the method, so the pending row is opened only when every
            // requested permission was granted.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // When no rationale should be shown and a row tap is waiting, a dialog
                        // points the user to the settings instead of asking again.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) && (pendingPosition != -1)) {
                            if (permissionDialog2 != null && permissionDialog2.isShowing()) {
                                return;
                            }
                            permissionDialog2 = DialogHelper.showDialog(this,
                                    getString(R.string.help),
                                    getString(R.string.permission_setting_tip, getString(R.string.permission_read_external_storage)),
                                    null,
                                    getString(R.string.notify_ok),
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (permissionDialog2 != null) {
                                                // Clearing the pending tap here means a later grant
                                                // will not reopen that row.
                                                pendingPosition = -1;
                                                permissionDialog2.dismiss();
                                            }
                                        }
                                    });
                        }
                    } else {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && (pendingPosition != -1)) {
                            if (permissionDialog2 != null && permissionDialog2.isShowing()) {
                                return;
                            }
                            permissionDialog2 = DialogHelper.showDialog(this,
                                    getString(R.string.help),
                                    getString(R.string.permission_setting_tip, getString(R.string.permission_read_external_storage)),
                                    null,
                                    getString(R.string.notify_ok),
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (permissionDialog2 != null) {
                                                pendingPosition = -1;
                                                permissionDialog2.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                    return;
                }
            }
            // Reached only when all results are granted; -1 means no tap is waiting.
            if (pendingPosition != -1) {
                openItem(pendingPosition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the activity, so the list is fetched again after coming back
        // from CallDetailActivity as well as after onCreate.
        presenter.refresh();
    }

    public void setPresenter(ProgressCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object obj) {
        // The result object is cast to ProgressCallback and becomes the presenter that start,
        // refresh, loadMore and destroy are called on.
        setPresenter((ProgressCallback) obj);
    }

    @Override
    public void onHistoryLoaded(List data, HistoryBean latest, boolean hasLoadedAll,
                                boolean isReverted) {
        // Results arriving after the activity is finishing or destroyed are dropped, so no views
        // are touched.
        if (!FragmentUtil.isActivityAlive(this)) {
            return;
        }
        // 停止刷新
        listView.onLoadComplete();
        // 保存最后一条通话记录
        lastBean = latest;
        // 设置通话记录
        adapter.setItems(data);
        // 判断是否可以加载更多（是否自动加载下一批通话记录）
        listView.setLoadFull(hasLoadedAll);
    }

    @Override
    public void showError(int textId) {
        if (!FragmentUtil.isActivityAlive(this)) {
            return;
        }
        Toast.makeText(this, textId, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The presenter is given this activity as both context and callback; the presenter field is
     * assigned only through setPresenter, which onResult calls, and onCreate dereferences it right
     * after this call.
     */
    public final void initPresenter() {
        new HistoryListPresenter(this, this).start();
    }

    @Override
    public void onLoadMore() {
        LogUtil.debug(TAG, !DeviceUtil.isTabletOverrideEnabled() ? "" : "AutoListView onLoad");
        // lastBean is null until a load reports a latest bean, and in that case no request is
        // made.
        if (lastBean != null) {
            presenter.loadMore(lastBean.id);
        }
    }

    public final void openItem(int position) {
        // getCount covers only data rows: with 20 items, positions 0 to 19 are data, so a tap at
        // 20 returns without opening anything.
        if (position == adapter.getCount()) {
            // Position beyond the data items
            return;
        }

        HistoryBean info = adapter.getItem(position);
        // Without the detail container the record travels as an intent extra under "history_info",
        // the same key showDetail uses for the fragment arguments.
        if (detailContainer == null) {
            Intent i = new Intent(this, CallDetailActivity.class);
            i.putExtra("history_info", info);
            startActivity(i);
        } else {
            LogUtil.debug(TAG, !DeviceUtil.isTabletOverrideEnabled() ? ""
                    : "showDetailFragment position:" + position + "  mAdapter.getSelect():" + adapter.getSelectedPosition());
            // Tapping the row that is already selected keeps the current fragment instead of
            // rebuilding it; the selection is still set so the adapter redraws the highlight.
            if (position != adapter.getSelectedPosition()) {
                showDetail(info);
            }
            adapter.setSelectedPosition(position);
        }
        // Clears the pending tap so that a later permission grant does not reopen this row.
        pendingPosition = -1;
    }

    /**
     * 显示通话记录详细信息片段
     */
    public final void showDetail(HistoryBean info) {
        // 显示通话记录详细信息View
        detailContainer.setVisibility(View.VISIBLE);
        // 创建通话记录详细信息片段
        detailFragment = new CallDetailFragment();
        // 替换通话记录详细信息片段
        FragmentUtil.replaceFragment(getSupportFragmentManager(), detailFragment, R.id.call_detail_info);
        // 出力历史信息
        Bundle bundle = new Bundle();
        // Each call builds a fresh fragment and presenter for the chosen record and replaces
        // detailController with the new presenter.
        bundle.putSerializable("history_info", info);
        detailFragment.setArguments(bundle);
        // 创建通话记录详细信息Presenter
        detailController = new CallDetailPresenter(this, detailFragment);
        // 启动通话记录详细信息Presenter
        detailController.start();
    }

    /**
     * Holds a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    public static final class ViewHolder {
        public TextView totalText;
        public View missedLeftView;
        public TextView fromText;
        public TextView timeText;
        public View bodyView;
    }

    /**
     * Items stay null until setItems, and getCount treats null as empty. A header line is shown on
     * the first row and on each row whose missed flag differs from the row above it.
     */
    public static class HistoryAdapter extends BaseAdapter {

        public Context context;
        public LayoutInflater inflater;
        public List items;
        public String numbers;
        /**
         * -1 means no row is selected; the value is drawn only when highlightEnabled is set.
         */
        public int selectedPosition = -1;

        public boolean highlightEnabled;

        public void setHighlightEnabled(boolean v) {
            highlightEnabled = v;
        }

        public HistoryAdapter(Context context, LayoutInflater inflater,
                              String fixnums) {
            this.context = context;
            this.inflater = inflater;
            numbers = fixnums;
        }

        /**
         * Replaces the list reference and redraws all rows.
         */
        public void setItems(List list) {
            items = list;
            checkItems();
            notifyDataSetChanged();
        }

        public final void checkItems() {
            int count = items != null ? items.size() : 0;
        }

        public void setSelectedPosition(int p) {
            selectedPosition = p;
            // The redraw moves the highlight at once, without waiting for new data.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public HistoryBean getItem(int position) {
            return (HistoryBean) items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the bean's own id, the same value onLoadMore passes to loadMore.
            return ((HistoryBean) items.get(position)).id;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public final String getStatusText(HistoryBean info) {
            // getView compares this text with the missed-call string to pick the header label for
            // the first row.
            return info.bMissed ? context
                    .getString(R.string.history_missed_call) : context
                    .getString(R.string.history_saved_call);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            CharSequence title;
            String time;
            String status;

            // A fresh row is inflated only when there is no view to recycle; recycled rows take
            // their holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.saved_list, null);
                holder.totalText = (TextView) view.findViewById(R.id.history_total);
                holder.missedLeftView = view.findViewById(R.id.history_missed_left);
                holder.fromText = (TextView) view.findViewById(R.id.history_saved_call_from);
                holder.timeText = (TextView) view.findViewById(R.id.history_saved_call_time);
                holder.bodyView = view.findViewById(R.id.item_body);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            final HistoryBean info = (HistoryBean) items.get(position);
            HistoryBean h = getItem(position);
            // The previous row is null at position 0, and it is read only in the else-if branch,
            // which needs position > 0.
            HistoryBean ph = position > 0 ? getItem(position - 1) : null;

            // With numbers "A,B" and items missed, missed, saved, row 0 shows "A" plus the missed
            // text, row 1 has no header, and row 2 shows "B" plus the saved text; with "A" alone,
            // row 2 would show "A".
            String[] fixnumList = numbers.split(",");

            time = info.time;
            status = getStatusText(info);
            // The first row always gets a header.
            if (position == 0) {
                holder.totalText.setVisibility(View.VISIBLE);
                if (status.equals(context
                        .getString(R.string.history_missed_call))) {

                    holder.totalText.setText(fixnumList[0] + " " + status);
                } else {

                    if (fixnumList.length > 1) {
                        holder.totalText.setText(
                                fixnumList[1] + " " + status);
                    } else {
                        holder.totalText.setText(
                                fixnumList[0] + " " + status);
                    }
                }
            } else if (h.bMissed != ph.bMissed) {
                holder.totalText.setVisibility(View.VISIBLE);
                // A saved group uses the second label when there is one; a missed group, or a list
                // with one label, uses the first.
                if (fixnumList.length > 1 && !h.bMissed) {
                    holder.totalText.setText(fixnumList[1] + " " + status);
                } else {
                    holder.totalText.setText(fixnumList[0] + " " + status);
                }
            } else {
                // GONE is set explicitly because a recycled view may still be showing a header
                // from its earlier row.
                holder.totalText.setVisibility(View.GONE);
            }

            // The left strip is red for missed calls and grey for saved ones.
            int color = info.bMissed ? context.getResources()
                    .getColor(R.color.history_red) : context.getResources()
                    .getColor(R.color.history_grey);
            holder.missedLeftView.setBackgroundColor(color);
            title = context.getResources().getString(R.string.history_item_title);
            holder.fromText.setText(title);
            holder.timeText.setText(time);
            // Outside the two-pane layout the body background is left as inflated.
            if (highlightEnabled) {
                if (selectedPosition == position) {
                    holder.bodyView.setBackgroundResource(
                            R.color.history_press_grey);
                } else {
                    // Reset to transparent because a recycled view may still carry the highlight
                    // from its earlier row.
                    holder.bodyView.setBackgroundResource(
                            android.R.color.transparent);
                }
            }
            return view;
        }

    }
}
