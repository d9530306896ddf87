/*
 * Builds the left slide menu as a fixed nine-entry list; each position either opens a screen,
 * starts an update check or finishes the host activity. onViewCreated fills menuItems and then
 * creates the session and attaches the adapter, and every later bind or click reads both.
 * Background work runs on AppExecutors' disk IO executor and hands its results to the main-thread
 * executor, so dialogs, toasts and adapter changes happen on the UI thread. The badge text on the
 * first entry comes from checkVersion's MenuConfig callback, and onResume clears it when the
 * session no longer allows it. After each item click the host activity's menu is toggled.
 */
package app.call2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.AboutActivity;
import com.welvorix.digides.schneider.activities.PrivacyPolicyActivity;
import com.welvorix.digides.schneider.function.SwitchFunctionActivity;
import com.welvorix.digides.schneider.history.HistoryActivity;
import com.welvorix.digides.schneider.setting.EnterSettingsPasswordActivity;
import com.welvorix.digides.schneider.setting.LogSettingActivity;
import com.welvorix.digides.schneider.setting.OpenSourceLicenseActivity;
import com.welvorix.digides.schneider.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.CallSession;
import ui.dialog.DialogHelper;
import androidx.core.content.ContextCompat;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.message2.BaseMessage;
import app.util2.AppExecutors;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.NetworkTypeUtil;
import app.util2.ToastUtil;
import app.util3.AppUtils;
import app.util3.ProgressDialogUtil;
import protocol.JsonMessages;

public class LeftMenuFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "LeftMenuFragment";
    public MenuAdapter adapter;
    public List<String> menuItems;
    public RecyclerView menuList;
    /**
     * Full string from the last successful count callback, passed unchanged to the history screen;
     * it stays empty until that callback delivers a non-empty value.
     */
    public String newVersion = "";
    /**
     * Assigned in setupMenuList, so any method that reads it before onViewCreated would
     * dereference null.
     */
    public LoginSettings session;
    public Dialog progressDialog;
    public Dialog upgradeDialog;

    /**
     * The order here sets the positions that bindItem and its click listener switch on (0 history,
     * 3 upgrade, 6 log setting, 8 exit), so reordering or inserting an entry means updating those
     * position checks too.
     */
    public final void buildMenuItems() {
        this.menuItems = new ArrayList<>();
        this.menuItems.add(getString(R.string.main_menu_history));
        this.menuItems.add(getString(R.string.main_menu_function));
        this.menuItems.add(getString(R.string.main_menu_settings));
        this.menuItems.add(getString(R.string.upgrade));
        this.menuItems.add(getString(R.string.term_of_use));
        this.menuItems.add(getString(R.string.privacy_notice));
        this.menuItems.add(getString(R.string.main_menu_log_setting));
        this.menuItems.add(getString(R.string.open_source_license));
        this.menuItems.add(getString(R.string.main_menu_exit));
    }

    /**
     * Registers onUpdateResult as the callback before the request can start, then moves the
     * session read and the request off the main thread.
     */
    public void checkVersion() {
        MenuConfig config = new MenuConfig();
        config.setCallback((result, versionString) -> onUpdateResult(result, versionString));
        AppExecutors.getDiskIO().execute(() -> loadSession(config));
    }

    /**
     * Runs on the disk IO thread; with an empty last call-in user no request is sent, so this
     * check leaves the badge unchanged.
     */
    public final void loadSession(MenuConfig config) {
        String sip = this.session.getLastCallinUser();
        if (!TextUtils.isEmpty(sip)) {
            config.request(sip);
        }
    }

    /**
     * The progress dialog is shown on the calling UI thread first; both normal exits of
     * loadVersionInfo post a main-thread step that dismisses it again.
     */
    public final void startUpdateFlow() {
        showProgress();
        AppExecutors.getDiskIO().execute(() -> loadVersionInfo());
    }

    /**
     * Network type 0 is treated as no connection and skips the server query. Otherwise the server
     * URL is switched to the last login's address before the version query, and the blocking fetch
     * stays on this background thread, with only the result posted back.
     */
    public final void loadVersionInfo() {
        if (NetworkTypeUtil.getNetworkType(requireContext()) == 0) {
            AppExecutors.getMainThread().execute(() -> showNoNetworkTip());
            return;
        }
        AppUtils.switchServerUrl(this.session.getLastLoginConfig().serverAddress);
        final String newVersion = AppUtils.getLatestVersion();
        AppExecutors.getMainThread().execute(() -> handleVersionResult(newVersion));
    }

    public final void showNoNetworkTip() {
        dismissProgress();
        // The message is built only when the tablet override is on; otherwise an empty string is
        // logged.
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "get newVersion : no network" : "");
        ToastUtil.postToast(getContext(), getString(R.string.opendoor_no_timeout), 0, true, false);
    }

    /**
     * A null or empty result selects the no-new-version text; any other value is formatted into
     * the new-version tip.
     */
    public final void handleVersionResult(String newVersion) {
        dismissProgress();
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "newVersion = " + newVersion : "");
        showUpgradeDialog(!TextUtils.isEmpty(newVersion), newVersion);
    }

    public final void onUpgradeDismiss(View view) {
        if (this.upgradeDialog != null) {
            this.upgradeDialog.dismiss();
        }
    }

    public final void showUpgradeDialog(boolean hasVersion, String versionText) {
        String message = getString(R.string.update_no_new_version_tip);
        if (hasVersion) {
            message = getString(R.string.update_has_new_version_tip, versionText);
        }
        // Stores the dialog returned by DialogHelper so onUpgradeDismiss and dismissUpgradeDialog
        // can close it later; each call replaces the previous reference.
        this.upgradeDialog = DialogHelper.showDialog(
                getContext(),
                getString(R.string.upgrade),
                message,
                null,
                getString(R.string.notify_ok),
                null,
                view -> onUpgradeDismiss(view)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.menuList = (RecyclerView) view.findViewById(R.id.menu_lv);
        view.findViewById(R.id.main_menu_about).setOnClickListener(this);
        // menuItems must exist before setupMenuList attaches the adapter, because getItemCount and
        // bindItem read it.
        buildMenuItems();
        setupMenuList();
    }

    private void setupMenuList() {
        // Created before the adapter is attached, since binding calls hasValidSession, which reads
        // the session.
        this.session = new LoginSettings(getContext());
        this.adapter = new MenuAdapter();
        this.menuList.setAdapter(this.adapter);
        this.menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(this.menuList.getContext(),
                new LinearLayoutManager(requireContext()).getOrientation());
        // A ColorDrawable reports no intrinsic size of its own, so these overrides give the
        // divider its dimensions.
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.white)) {
            @Override
            public int getIntrinsicHeight() {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the divider is 1dp tall; for example,
                // 3 px at density 3.0.
                return (int) TypedValue
                        .applyDimension(1, 1.0f, getResources().getDisplayMetrics());
            }

            @Override
            public int getIntrinsicWidth() {
                // Integer division of screen width by dpi; for example, 1080 / 480 gives 2 px.
                return getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
            }
        });
        this.menuList.addItemDecoration(divider);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug(TAG,
                DeviceUtil.isTabletOverrideEnabled() ? "LeftMenuFragment onResume  isLogin:" + this.session.isLoginEnabled() : "");
        // When logged in, the badge is cleared only if there is no last call-in user; when logged
        // out it is cleared unconditionally. Only item 0 is rebound, and nothing happens while the
        // adapter is null.
        if (this.session.isLoginEnabled()) {
            if (this.session.getLastCallinUser().equals("")) {
                if (this.adapter != null) {
                    this.adapter.setVersionText("");
                    this.adapter.notifyItemChanged(0);
                }
            }
        } else if (this.adapter != null) {
            this.adapter.setVersionText("");
            this.adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_menu_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }
    }

    /**
     * Goes through openMenu, whose default in MenuHost calls toggleMenu; if no usable host exists,
     * nothing happens.
     */
    private void closeMenuOnHost() {
        MenuHost host = getMenuHost();
        if (host != null) {
            host.openMenu();
        }
    }

    /**
     * Returns the activity only while it is attached, not finishing and implementing MenuHost;
     * otherwise it returns null, so callers must check.
     */
    public MenuHost getMenuHost() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof MenuHost) {
            return (MenuHost) activity;
        }
        return null;
    }

    /**
     * Picks the LAN or WAN server config according to how the last login was made, then requires
     * login enabled plus a non-empty server address and username; for example, a WAN login with an
     * empty username yields false.
     */
    public boolean hasValidSession() {
        ServerConfig config;
        if (this.session.isLastLoginLan()) {
            config = this.session.getLanConfig();
        } else {
            config = this.session.getWanConfig();
        }
        return this.session.isLoginEnabled() && !TextUtils.isEmpty(config.serverAddress) && !TextUtils.isEmpty(config.username);
    }

    /**
     * Only result code 0 is handled; other codes and null or empty strings leave the badge as it
     * is. The update is posted to the main thread because adapter changes must happen there. The
     * full string is kept in newVersion, while the badge shows only the text before the first
     * comma, so "3,12" shows "3".
     */
    public final void onUpdateResult(int resultCode, String versionString) {
        if (resultCode == 0) {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (versionString != null && !versionString.equals("")) {
                        LeftMenuFragment.this.newVersion = versionString;
                        LeftMenuFragment.this.adapter.setVersionText(versionString.split(",")[0]);
                        LeftMenuFragment.this.adapter.notifyItemChanged(0);
                    }
                }
            });
        }
    }

    /**
     * Creates the dialog on first use and re-shows the same instance afterwards.
     */
    public void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogUtil.showProgressDialog(getActivity());
        } else {
            this.progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden.
     */
    public void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void dismissUpgradeDialog() {
        if (this.upgradeDialog != null && this.upgradeDialog.isShowing()) {
            this.upgradeDialog.dismiss();
        }
    }

    /**
     * Adapter over menuItems whose stable IDs equal the position, which fits a list that is built
     * once in onViewCreated.
     */
    public class MenuAdapter extends RecyclerView.Adapter {
        /**
         * Badge text for the first entry; both an empty value and "0" keep the badge hidden.
         */
        public String latestVersion = "";

        public static class MenuViewHolder extends RecyclerView.ViewHolder {
            public TextView badgeView;
            public ImageView iconView;
            public View rootView;
            public TextView titleView;

            public MenuViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView) itemView.findViewById(R.id.txtContent);
                this.iconView = (ImageView) itemView.findViewById(R.id.imgIcon);
                this.rootView = itemView.findViewById(R.id.rlRoot);
                this.badgeView = (TextView) itemView.findViewById(R.id.main_menu_history_bubbles);
            }
        }

        public MenuAdapter() {
            setHasStableIds(true);
        }

        public void setVersionText(String versionText) {
            this.latestVersion = versionText;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MenuViewHolder) holder, position);
        }

        /**
         * Each rebind evaluates hasValidSession again, so notifyItemChanged(0) refreshes both the
         * enabled state and the badge of the history entry.
         */
        public void bindItem(MenuViewHolder holder, final int position) {
            holder.titleView.setText((CharSequence) LeftMenuFragment.this.menuItems.get(position));

            // History, log settings and exit are only enabled with a valid session
            if (position != 8 && position != 0 && position != 6) {
                holder.titleView.setEnabled(true);
                holder.rootView.setEnabled(true);
            } else {
                holder.titleView.setEnabled(hasValidSession());
                holder.rootView.setEnabled(hasValidSession());
            }

            // The badge appears only on entry 0 with a valid session and non-empty text, and "0"
            // counts as nothing to show.
            if (position == 0 && hasValidSession() && !this.latestVersion.equals("")) {
                if (this.latestVersion.equals("0")) {
                    holder.badgeView.setVisibility(View.GONE);
                } else {
                    holder.badgeView.setVisibility(View.VISIBLE);
                    holder.badgeView.setText(this.latestVersion);
                }
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
            // The listener captures the bound position and branches on it in the order written,
            // not in menu order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        Intent historyIntent = new Intent(LeftMenuFragment.this.getActivity(), HistoryActivity.class);
                        historyIntent.putExtra("history_number", LeftMenuFragment.this.newVersion);
                        LeftMenuFragment.this.startActivity(historyIntent);
                    } else if (position == 1) {
                        LeftMenuFragment.this.startActivity(new Intent(LeftMenuFragment.this.getActivity(), SwitchFunctionActivity.class));
                    } else if (position == 2) {
                        LoginSettings s = LeftMenuFragment.this.session;
                        // A non-empty stored password sends the user through the password entry
                        // screen instead of opening settings directly.
                        if (TextUtils.isEmpty(s.getPassword())) {
                            LeftMenuFragment.this.startActivity(new Intent(LeftMenuFragment.this.getActivity(), SettingActivity.class));
                        } else {
                            LeftMenuFragment.this.startActivity(new Intent(LeftMenuFragment.this.getActivity(), EnterSettingsPasswordActivity.class));
                        }
                    } else if (position == 3) {
                        LeftMenuFragment.this.startUpdateFlow();
                    } else if (position == 6) {
                        // LAN logins and invalid sessions get the same toast; only a non-LAN login
                        // with a valid session opens the log settings.
                        if (LeftMenuFragment.this.session.isLastLoginLan()) {
                            ToastUtil.showToastText(LeftMenuFragment.this.getActivity(), LeftMenuFragment.this.getString(R.string.settings_log_setting_external), 0);
                        } else if (LeftMenuFragment.this.hasValidSession()) {
                            LeftMenuFragment.this.startActivity(new Intent(LeftMenuFragment.this.getActivity(), LogSettingActivity.class));
                        } else {
                            ToastUtil.showToastText(LeftMenuFragment.this.getActivity(), LeftMenuFragment.this.getString(R.string.settings_log_setting_external), 0);
                        }
                    } else if (position == 8) {
                        // Finishes the host activity rather than just the fragment, and is skipped
                        // while detached.
                        if (LeftMenuFragment.this.getActivity() != null) {
                            LeftMenuFragment.this.getActivity().finish();
                        }
                    } else if (position == 4) {
                        Intent termsIntent = new Intent(LeftMenuFragment.this.getActivity(), PrivacyPolicyActivity.class);
                        // The German locale gets the German URL constants and every other language
                        // gets the default ones; entries 5 and 7 repeat the same choice.
                        if (LeftMenuFragment.this.getResources().getConfiguration().locale.getLanguage().equals("de")) {
                            termsIntent.putExtra("url", CallSession.termsUrlDe);
                        } else {
                            termsIntent.putExtra("url", CallSession.termsUrl);
                        }
                        termsIntent.putExtra("title", LeftMenuFragment.this.getString(R.string.term_of_use));
                        LeftMenuFragment.this.startActivity(termsIntent);
                    } else if (position == 5) {
                        Intent privacyIntent = new Intent(LeftMenuFragment.this.getActivity(), PrivacyPolicyActivity.class);
                        privacyIntent.putExtra("title", LeftMenuFragment.this.getString(R.string.privacy_notice));
                        if (LeftMenuFragment.this.getResources().getConfiguration().locale.getLanguage().equals("de")) {
                            privacyIntent.putExtra("url", CallSession.privacyUrlDe);
                        } else {
                            privacyIntent.putExtra("url", CallSession.privacyUrl);
                        }
                        LeftMenuFragment.this.startActivity(privacyIntent);
                    } else if (position == 7) {
                        Intent licenseIntent = new Intent(LeftMenuFragment.this.getActivity(), OpenSourceLicenseActivity.class);
                        licenseIntent.putExtra("title", LeftMenuFragment.this.getString(R.string.open_source_license));
                        if (LeftMenuFragment.this.getResources().getConfiguration().locale.getLanguage().equals("de")) {
                            licenseIntent.putExtra("url", CallSession.licenseUrlDe);
                        } else {
                            licenseIntent.putExtra("url", CallSession.licenseUrl);
                        }
                        LeftMenuFragment.this.startActivity(licenseIntent);
                    }
                    // Runs after every branch, including unmatched positions, so any click toggles
                    // the host menu.
                    LeftMenuFragment.this.closeMenuOnHost();
                }
            });
        }

        @Override
        public int getItemCount() {
            return LeftMenuFragment.this.menuItems.size();
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }
    }

    /**
     * Request message passed to BaseMessage.request from loadSession; its tag and payload come
     * from JsonMessages helpers, with buildPayload taking a SIP string.
     */
    public class MenuConfig extends BaseMessage {

        public MenuConfig() {}

        @Override
        public String getTag() {
            return JsonMessages.buildCountRequest();
        }

        @Override
        public String buildPayload(String sip) {
            return JsonMessages.parseSavedMissedCounts(sip);
        }
    }
}
