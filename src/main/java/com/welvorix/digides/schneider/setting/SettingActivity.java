/*
 * Runs the settings screen, a list of connect, passcode, ringtone and a login-state entry, shown
 * either beside a fragment container or alone. When the layout has the settings_function
 * container, picking an entry swaps a fragment into it; without it, the entry starts a separate
 * activity. The menu's last entry follows the CallManager state: a listener rebuilds the list
 * whenever the state changes. Logout goes through a confirm dialog and then one of two paths. A
 * LAN login is cleared locally right away. Otherwise the device is first unbound on a background
 * thread, and local settings are cleared only if that succeeds.
 */
package com.welvorix.digides.schneider.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.auth.AppEnvironment;
import app.auth.AutoLoginManager;
import app.auth.PermissionActivity;
import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.push.manager.GooglePushManager;
import app.push.manager.PushMessageHelper;
import app.serverlogin.ConnectFragment;
import app.serverlogin.PasscodeFragment;
import app.serverlogin.RingtoneFragment;
import app.serverlogin.ServerSettingsFragment;
import app.util2.AppExecutors;
import app.util2.ObjectEquals;
import app.util2.ToastUtil;
import app.util3.ProgressDialogUtil;
import app.util3.ServerPrefs;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends PermissionActivity {
    /**
     * Callback from ConnectFragment. true opens the internal-server settings fragment and false
     * the external one, each through showFragmentFor with the matching title string.
     */
    public ConnectFragment.UpDownListener serverTypeListener = (isInternal) -> {
        if(isInternal) {
            showFragmentFor(getString(R.string.settings_server_inter));
        }else{
            showFragmentFor(getString(R.string.settings_server_exter));
        }
    };

    public ListView menuList;
    public MenuAdapter menuAdapter;
    public List menuItems;
    /**
     * Row highlighted by MenuAdapter in the two-pane layout. It starts at 0, the connect entry,
     * matching the fragment shown in onCreate, and is not reset when the menu is rebuilt.
     */
    public int selectedIndex = 0;
    public boolean isDebugBuild;
    public CallManager sessionManager;
    public FrameLayout functionContainer;
    public Dialog progressDialog;
    public Fragment currentFragment;
    public String currentMenuKey;
    public AdapterView.OnItemClickListener itemClickListener = (parent, itemView, position, id) -> {
        onMenuItemSelected(position);
    };
    /**
     * State changes are re-posted to the main thread, so buildMenu and notifyDataSetChanged always
     * touch the ListView on the UI thread.
     */
    public CallStateListener sessionListener = new CallStateListener() {
        @Override
        public void onStateChanged(int i) {
            AppExecutors.getMainThread().execute(() -> onCallStateChanged(i));
        }

        public final void onCallStateChanged(int i) {
            // state 101 shows the logout entry, any other state the not-logged-in entry
            SettingActivity.this.buildMenu(i == 101);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sessionManager = ConnectionManagerFactory.getManager();
        sessionManager.addListener(sessionListener);
        isDebugBuild = AppEnvironment.isTablet;
        initTitleBar();
        menuList = findViewById(R.id.settings_function_list);
        functionContainer = findViewById(R.id.settings_function);
        // Must follow the findViewById calls, since setupList uses menuList and the adapter reads
        // functionContainer.
        setupList();
        // A null container means the single-pane layout, where no fragment is preloaded.
        if (functionContainer != null) {
            showFragmentFor(getString(R.string.settings_connect));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DigidesApplication.setSessionTag(null);
        // Unregisters the listener so state changes no longer rebuild the menu of a destroyed
        // activity.
        sessionManager.removeListener(sessionListener);
    }

    private void initTitleBar(){
        TextView title = findViewById(R.id.menu_title_text);
        title.setText(R.string.main_menu_settings);

        View back = findViewById(R.id.set_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void setupList() {
        menuAdapter = new MenuAdapter(this);
        // The adapter is attached before buildMenu fills menuItems, which is why getCount treats a
        // null list as empty.
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(itemClickListener);
        buildMenu(sessionManager.getState() == 101);
    }

    public final void buildMenu(boolean loggedIn) {
        // A fresh list each time, so the four entries never duplicate. Its order is connect,
        // passcode, ringtone, then a logout or not-logged-in entry. For example, in state 101
        // position 3 is settings_login_logout.
        menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.settings_connect));
        menuItems.add(getString(R.string.settings_passcode));
        menuItems.add(getString(R.string.settings_ringtone));
        if (loggedIn) {
            menuItems.add(getString(R.string.settings_login_logout));
        } else {
            menuItems.add(getString(R.string.settings_nologin_logout));
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * The position indexes straight into menuItems, so it stays valid only while the list keeps
     * the order built by buildMenu.
     */
    public final void onMenuItemSelected(int position) {
        selectedIndex = position;
        menuAdapter.notifyDataSetChanged();
        if (functionContainer != null) {
            showFragmentFor((String) menuItems.get(position));
        } else {
            openMenuActivity((String) menuItems.get(position));
        }
    }

    /**
     * Dispatch compares the displayed strings, so each branch depends on buildMenu adding exactly
     * these resources. The not-logged-in entry starts nothing.
     */
    public final void openMenuActivity(String title) {
        Intent intent = null;
        if (title.equals(getString(R.string.settings_connect))) {
            intent = new Intent(SettingActivity.this, ServerChooseActivity.class);
            startActivity(intent);
        } else if (title.equals(getString(R.string.settings_passcode))) {
            intent = new Intent(SettingActivity.this, PasswordSettingActivity.class);
            startActivity(intent);
        } else if (title.equals(getString(R.string.settings_login_logout)) ) {
            showLogoutConfirm();
        } else if (title.equals(getString(R.string.settings_nologin_logout)) ) {
        } else if (title.equals(getString(R.string.settings_ringtone))) {
            intent = new Intent(SettingActivity.this, RingtoneActivity.class);
            startActivity(intent);
        }
    }

    public final void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setMessage(getString(R.string.settings_login_logout_confirm));
        // Not cancelable, so the dialog closes only through its OK or cancel button.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.notify_ok), this::onLogoutConfirmed);
        builder.setNegativeButton(getString(R.string.notify_cancel), SettingActivity::dismissDialog);
        builder.create().show();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The progress dialog shows first in both branches. The LAN branch clears everything on the
     * main thread and then waits 2000 ms before closing the activity. The other branch moves the
     * network unbind to the IO executor.
     */
    public final void onLogoutConfirmed(DialogInterface dialog, int which) {
        showLoadingDialog();
        final LoginSettings loginSetting = new LoginSettings(SettingActivity.this);
        if (loginSetting.isLastLoginLan()) {
            sessionManager.setLoggingOut(true);
            loginSetting.clearLanConfig();
            loginSetting.setLoginEnabled(false);
            AutoLoginManager.getInstance().stopReLogin();
            ServerPrefs.setExServer(SettingActivity.this, "");
            GooglePushManager.getInstance().stopRegister();
            AppExecutors.getMainThread().executeDelayed(() -> onLogoutComplete(dialog), 2000);
        } else {
            AppExecutors.getNetworkIO().execute(() -> attemptLogoutInBackground(loginSetting, dialog));
        }
    }
    /**
     * The progress dialog is dismissed before finish(), because dismissProgressDialog does nothing
     * once isFinishing() is true.
     */
    public final void onLogoutComplete(DialogInterface dialog) {
        dismissProgressDialog();
        dialog.dismiss();
        finish();
    }
    /**
     * Runs on the network IO thread. It unbinds using the stored external server and the WAN
     * username, and clears the WAN config and re-login only when unbindDevice returns true.
     */
    public final void attemptLogoutInBackground(LoginSettings loginSetting, DialogInterface dialog) {
        final ServerConfig wanConfig = loginSetting.getWanConfig();
        if (PushMessageHelper.unbindDevice(ServerPrefs.getExServer(SettingActivity.this), wanConfig.username)) {
            loginSetting.clearWanConfig();
            loginSetting.setLoginEnabled(false);
            sessionManager.setLoggingOut(true);
            AutoLoginManager.getInstance().stopReLogin();
            ServerPrefs.setExServer(SettingActivity.this, "");
            GooglePushManager.getInstance().stopRegister();
            AppExecutors.getMainThread().executeDelayed(() -> onLogoutTimeout(dialog), 2000);
        } else {
            dismissProgressDialog();
            ToastUtil.postToast(this,getString(R.string.logout_failed),Toast.LENGTH_SHORT,true,false);
            dialog.dismiss();
            finish();
        }
    }
    public final void onLogoutTimeout(DialogInterface dialog) {
        dismissProgressDialog();
        dialog.dismiss();
        finish();
    }

    /**
     * Maps a menu title to a fragment. For example, settings_server_inter creates a
     * ServerSettingsFragment with the argument "isInternal" set to the string "true", not a
     * boolean. The logout entry opens the confirm dialog instead and leaves fragment null.
     */
    public final void showFragmentFor(String title) {
        Fragment fragment = null;
        if (title.equals(getString(R.string.settings_connect))) {
            fragment = new ConnectFragment();
            ((ConnectFragment) fragment).setListener(serverTypeListener);
        } else if (title.equals(getString(R.string.settings_passcode))) {
            fragment = new PasscodeFragment();
        } else if (title.equals(getString(R.string.settings_server_inter))) {
            fragment = new ServerSettingsFragment();
            Bundle args = new Bundle();
            args.putString("isInternal", String.valueOf(true));
            fragment.setArguments(args);
        } else if (title.equals(getString(R.string.settings_server_exter))) {
            fragment = new ServerSettingsFragment();
            Bundle args = new Bundle();
            args.putString("isInternal", String.valueOf(false));
            fragment.setArguments(args);
        } else if (title.equals(getString(R.string.settings_login_logout)) ) {
            showLogoutConfirm();
        } else if (title.equals(getString(R.string.settings_nologin_logout))) {

        } else if (title.equals(getString(R.string.settings_ringtone))) {
            fragment = new RingtoneFragment();
        }

        // A null fragment, from the logout, not-logged-in or an unknown title, leaves the shown
        // fragment and currentMenuKey unchanged.
        if (fragment != null) {
            showFragment(title, fragment);
            currentMenuKey = title;
            currentFragment = fragment;
        }
    }

    public final void showFragment(String tag, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Re-selecting the entry already shown commits an empty transaction, so the visible
        // fragment is not replaced. The comparison runs before showFragmentFor updates
        // currentMenuKey.
        if (!ObjectEquals.areEqual(tag, currentMenuKey)) {
            fragmentTransaction.replace(R.id.settings_function, fragment, "fragment");
        }
        fragmentTransaction.commit();
    }

    /**
     * The first call creates the dialog through ProgressDialogUtil, and later calls re-show the
     * same instance. Nothing is shown once the activity is finishing.
     */
    public void showLoadingDialog() {
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogUtil.showProgressDialog(this);
            } else {
                progressDialog.show();
            }
        }
    }

    /**
     * Skipped while finishing and when no dialog is showing, so calling it twice is harmless.
     */
    public void dismissProgressDialog() {
        if (!this.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Caches the row's views in the row's tag so recycled rows skip findViewById.
     */
    public final class MenuItemHolder {
        public TextView infoText;
        public ImageView iconImage;
    }

    public class MenuAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public MenuAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 before buildMenu has run, when menuItems is still null.
            return (menuItems == null ? 0 : menuItems.size());
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MenuItemHolder holder;
            // A new row is inflated only when the ListView has none to recycle; otherwise the
            // holder comes from the view's tag.
            if (convertView == null) {
                holder = new MenuItemHolder();
                convertView = inflater.inflate(R.layout.activity_settings_item, null);
                holder.infoText = convertView.findViewById(R.id.setting_function_infor);
                holder.iconImage = convertView.findViewById(R.id.setting_function_img);
                convertView.setTag(holder);
            } else {
                holder = (MenuItemHolder) convertView.getTag();
            }
            holder.infoText.setText((String) menuItems.get(position));
            holder.infoText.setVisibility(View.VISIBLE);
            // Both logout entries hide the icon with INVISIBLE, which keeps its space so the text
            // lines up with the other rows.
            if ( ((String) menuItems.get(position)).equals(getString(R.string.settings_login_logout)) ||
                    ((String) menuItems.get(position)).equals(getString(R.string.settings_nologin_logout))) {
                holder.iconImage.setVisibility(View.INVISIBLE);
            } else {
                holder.iconImage.setVisibility(View.VISIBLE);
            }
            // Highlighting is applied only in the two-pane layout. Every recycled row gets its
            // colour reset to light grey or white, so a stale highlight cannot carry over.
            if (functionContainer != null) {
                if (position == selectedIndex) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
            return convertView;
        }
    }
}
