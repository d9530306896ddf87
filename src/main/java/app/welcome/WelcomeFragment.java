/*
 * Welcome screen that hands control to its presenter once the view exists; the presenter then
 * either shows the privacy dialog or asks this fragment to request permissions. The presenter
 * arrives through onResult and must be set before onViewCreated, which calls connect on it.
 * Agreeing in the dialog saves the terms flag and moves on to the permission step, while declining
 * sets the first-in preference and finishes the activity. Already held permissions, a non-first
 * entry, or any answered permission request lead to closeActivity, which starts the call UI. A
 * brand drop-down, hidden at start, changes the BrandManager brand and repaints logos and colours
 * through refreshTheme.
 */
package app.welcome;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.brand.BrandConstants;
import app.brand.ThemeDrawableAliases;
import app.brand.ThemeColorAliases;
import app.brand.BrandManager;
import app.util3.ServerPrefs;
import app.util3.PermissionUtil;
import app.util3.NaviUtils;
import app.net.CallSession;

public class WelcomeFragment extends Fragment implements WelcomeView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag for this fragment's Log and LogUtil calls.
     */
    public String tag = "WelcomeFragment";
    public TextView brandText;

    public ImageView spinnerButton;

    public CheckBox readRuleCheckBox;

    public View spinnerLayout;

    /**
     * Null until the first showBrandPopup, which builds it; after that the same instance is
     * reused.
     */
    public PopupWindow brandPopup;

    public View contentReadRule;
    public View ruleCheckContainer;
    /**
     * Assigned in onActivityCreated, which runs after onViewCreated, so it is still null while
     * presenter.connect() runs; only later calls such as refreshTheme and the adapter's getView
     * read it.
     */
    public BrandManager themeManager;

    // 底部的背景容器
    public View bottomContainer;

    // logo图标
    public ImageView launchLogoText;
    
    public ImageView bottomLogo;
    public ImageView bottomContainerLogo;

    public WelcomeFragment() {
    }
    /**
     * Stored by onResult, which WelcomePresenterImpl's constructor calls; onViewCreated,
     * onDestroyView and the click handlers all assume it is already set.
     */
    public WelcomePresenter presenter;

    /**
     * ResultCallback hook that delivers the presenter; here it only stores it.
     */
    @Override
    public void onResult(WelcomePresenter session) {
        setPresenter(session);
    }

    public void setPresenter(WelcomePresenter o) {
        this.presenter = o;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.welcome_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        launchLogoText = (ImageView) view.findViewById(R.id.launch_logo_txt);
        bottomContainer = view.findViewById(R.id.bottom_container);

        bottomLogo = (ImageView) view.findViewById(R.id.bottom_logo);
        bottomContainerLogo = (ImageView) view.findViewById(R.id.bottom_container_logo);
        spinnerLayout = view.findViewById(R.id.spinner_layout);
        spinnerLayout.setOnClickListener(this);
        // The brand area starts hidden; its click listener opens the popup only while it is
        // visible.
        spinnerLayout.setVisibility(View.GONE);
        brandText = (TextView) view.findViewById(R.id.tv_brand_show);
        spinnerButton = (ImageView) view.findViewById(R.id.spinner_button);
        contentReadRule = view.findViewById(R.id.content_read_rule);
        contentReadRule.setOnClickListener(this);
        readRuleCheckBox = (CheckBox) view.findViewById(R.id.checkbox_read_rule);
        readRuleCheckBox.setOnCheckedChangeListener(this);
        ruleCheckContainer = view.findViewById(R.id.rule_check_container);
        ruleCheckContainer.setOnClickListener(this);

        // Runs last, after every view and listener is wired, because connect may call straight
        // back into showPrivacyDialog or requestPermissions.
        presenter.connect();
    }

    @Override
    public void requestPermissions() {
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and the SDK branch below
        // removes and adds entries.
        ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(PermissionUtil.permissions));
        // Android 13 replaces the storage permissions with media and notification permissions
        if (Build.VERSION.SDK_INT >= 33) {
            // remove works by value and does nothing when the entry is not in the list.
            permissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Copied into an array of exactly the right size for the permission calls.
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);

        Log.d("alex", Arrays.toString(permissions));

        // Skips the request when everything is granted or this is not the first entry, and closes
        // at once. Example: on a later launch with one permission denied, isFirstEnter() is false,
        // so closeActivity runs without asking.
        if(PermissionUtil.hasPermissions(getActivity(),permissions) || !presenter.isFirstEnter()){
            Log.i(tag, "有权限: ");
            closeActivity();
        }else{
            Log.i(tag, "requestPermissions: ");
            // Request code 1 is the value onRequestPermissionsResult checks for.
            PermissionUtil.requestPermissions(getActivity(),permissions,1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1 with matching array lengths is handled; any other result leaves the screen
        // open. The grant loop only feeds a debug log, so the activity closes whether or not every
        // permission was granted.
        if(requestCode == 1 && permissions.length == grantResults.length){
            boolean isAllGranted = true;
            for(int result:grantResults){
                if (result == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            // The grant outcome is logged only when isTabletOverrideEnabled returns true;
            // otherwise an empty message goes to LogUtil.debug.
            LogUtil.debug(tag, DeviceUtil.isTabletOverrideEnabled() ? "isAllGranted = " + isAllGranted: "");
            closeActivity();
        }
    }

    public final void showBrandPopup() {
        // The popup's width is taken from spinnerLayout when it is built, and later size changes
        // are not picked up because the instance is cached.
        if(brandPopup == null){
            createBrandPopup();
        }
        // Drops below spinnerLayout with a one-pixel vertical offset.
        brandPopup.showAsDropDown(spinnerLayout, 0,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Lets the presenter release its resources when the view goes away; WelcomePresenterImpl's
        // destroy body is empty.
        presenter.destroy();
    }

    /**
     * Takes a 1-based brand number, as produced by position + 1 in the popup's click listener.
     */
    public final void applyBrandIndex(int brand) {
        presenter.onBrandSelected(brand);
    }

    public void closeActivity(){
        // Returns early for a detached fragment or an activity that is already finishing, so the
        // call UI is neither started on a null activity nor started a second time.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // The call UI is started before finish so the user lands there when this activity closes.
        NaviUtils.startCallUi(getActivity());
        getActivity().finish();
    }

    /**
     * Holds the two views of a launch_pop row in the row's tag, so recycled rows skip
     * findViewById.
     */
    public static class ViewHolder {
        public TextView brandName;
        public ImageView checkIcon;
    }

    // 下拉框adapter
    public class PackageListAdapter extends BaseAdapter {
        public LayoutInflater mInflater;
        public String[] brandList;


        /**
         * Lists brandList in order; row i stands for brand i + 1, and only the current brand's row
         * shows the check icon.
         */
        public PackageListAdapter(Context context, String[] brandList) {
            super();
            mInflater = LayoutInflater.from(context);
            this.brandList = brandList;
        }

        @Override
        public int getCount() {
            return brandList.length;
        }

        @Override
        public Object getItem(int i) {
            return brandList[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            View vi = view;
            if (vi == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so layout_ parameters on the row's root in XML are
                // not applied.
                vi = mInflater.inflate(R.layout.launch_pop, null);
                holder.brandName = vi.findViewById(R.id.tv_brand_item);
                holder.checkIcon = vi.findViewById(R.id.iv_select_item);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            holder.brandName.setText(brandList[i]);
            // brands are numbered from 1, list positions from 0
            if (i == themeManager.getBrand() - 1) {
                // Example: if getBrand() returns 3, only row index 2 shows the check.
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            return vi;
        }
    }

    public final void createBrandPopup() {
        // Row labels come from BrandConstants.brandNames; their order must match BrandManager's
        // brand numbers because a click maps position to brand.
        PackageListAdapter brandAdapter = new PackageListAdapter(getActivity(), BrandConstants.brandNames);

        ListView mListView = new ListView(getActivity());
        mListView.setAdapter(brandAdapter);// 适配器
        mListView.setDivider(new ColorDrawable(Color.BLACK));
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based row to a 1-based brand; the presenter stores it and calls
                // refreshTheme back.
                applyBrandIndex(position + 1);
                brandPopup.dismiss();
            }
        });
        brandPopup = new PopupWindow(mListView, spinnerLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, outside-touchable and focusable let a touch outside the
        // popup dismiss it.
        brandPopup.setOutsideTouchable(true);
        brandPopup.setFocusable(true);
        brandPopup.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        themeManager = BrandManager.getInstance(getActivity());
    }

    /**
     * 读取条款选择
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only updates the presenter's in-memory flag; nothing is persisted until saveTerms.
        presenter.setReadTerms(b);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spinner_layout:
                showBrandPopup();
                break;
            case R.id.content_read_rule:
                Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                // The privacy URL travels under the "url" extra key.
                intent.putExtra("url", CallSession.privacyUrl);
                startActivity(intent);
                break;
            case R.id.rule_check_container:
                // Tapping the surrounding container toggles the box, which in turn fires
                // onCheckedChanged.
                readRuleCheckBox.toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPrivacyDialog() {
        final Dialog dialog = new Dialog(getContext(),R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.dialog_privacy_notice_layout, null);

        //设置内容字体点击事件
        TextView txt_content = dialogLayout.findViewById(R.id.txt_content);
        // Both branches format the same markup, with the five localized strings filling %1s to
        // %5s.
        String language = getResources().getConfiguration().locale.getLanguage();
        String contentString;
        if (language.equals("de")) {
            contentString = String.format("<font color=\"#000000\">%1s</font><font color=\"#398ecd\"><a href= \"https://portal.example/use.html\"><u> %2s</u></a ></font><font color=\"#000000\"> %3s </font> <font color=\"#398ecd\"><a href= \"https://portal.example/rule.html\"><u>%4s </u></a></font><font color=\"#000000\">%5s</font>", getString(R.string.privacy_notice_content_01), getString(R.string.privacy_notice_content_term), getString(R.string.privacy_notice_content_02), getString(R.string.privacy_notice_content_privacy), getString(R.string.privacy_notice_content_03));
        } else {
            contentString = String.format("<font color=\"#000000\">%1s</font><font color=\"#398ecd\"><a href= \"https://portal.example/use.html\"><u> %2s</u></a ></font><font color=\"#000000\"> %3s </font> <font color=\"#398ecd\"><a href= \"https://portal.example/rule.html\"><u>%4s </u></a></font><font color=\"#000000\">%5s</font>", getString(R.string.privacy_notice_content_01), getString(R.string.privacy_notice_content_term), getString(R.string.privacy_notice_content_02), getString(R.string.privacy_notice_content_privacy), getString(R.string.privacy_notice_content_03));
        }
        // fromHtml turns the font and anchor tags into spans, and LinkMovementMethod below makes
        // the two links tappable.
        Spanned spannedString = Html.fromHtml(contentString);

        txt_content.setText(spannedString);
        txt_content.setMovementMethod(LinkMovementMethod.getInstance());

        //设置按钮点击事件
        final TextView txt_ok = (TextView) dialogLayout.findViewById(R.id.dialog_button_ok);
        // OK starts disabled and is enabled only while the dialog's checkbox is checked.
        txt_ok.setEnabled(false);
        TextView txt_cancel = (TextView) dialogLayout.findViewById(R.id.dialog_button_cancel);
        CheckBox cb = dialogLayout.findViewById(R.id.checkbox_read_rule);

        // A CompoundButton keeps a single change listener, so the lambda set below replaces this
        // one, and onRuleChecked does the presenter update itself.
        cb.setOnCheckedChangeListener(this);
        // Tapping the row toggles the checkbox and goes through the same change listener.
        dialogLayout.findViewById(R.id.rule_check_container).setOnClickListener(view -> cb.toggle());

        cb.setOnCheckedChangeListener((compoundButton, b) -> onRuleChecked(txt_ok, compoundButton, b));
        txt_cancel.setOnClickListener((this::onDeclineClicked));
        txt_ok.setOnClickListener((view) -> onAgreeClicked(dialog, view));
        // Not cancelable, so back presses and outside taps leave it open until OK or cancel is
        // tapped.
        dialog.setCancelable(false);
        dialog.setContentView(dialogLayout);
        dialog.show();

    }

    /**
     * Mirrors the check into the presenter and gates OK on it; unchecking disables OK again.
     */
    public final void onRuleChecked(TextView ok, CompoundButton compoundButton, boolean b) {
        presenter.setReadTerms(b);
        ok.setEnabled(b);
    }

    /**
     * Saves first, so the next connect skips the dialog; the stored flag is true here because OK
     * is only enabled while checked. requestPermissions may already close the activity, and the
     * dialog is dismissed last.
     */
    public final void onAgreeClicked(Dialog dialog, View view) {
        presenter.saveTerms();

        requestPermissions();

        dialog.dismiss();
    }

    /**
     * Sets the first-in preference to true and finishes without writing the terms flag, so the
     * dialog is not marked as answered.
     */
    public final void onDeclineClicked(View v) {

        ServerPrefs.setFirstIn(getActivity(), true);
        getActivity().finish();
    }

    @Override
    public void refreshTheme() {
        // launchLogoText gets no null check, unlike the three views below, so the layout has to
        // contain launch_logo_txt; themeManager must also be set by this point.
        launchLogoText.setImageDrawable(themeManager.getDrawable(ThemeDrawableAliases.welcomeText));
        if (bottomContainer != null) {
            int color = themeManager.getColor(ThemeColorAliases.welcomeBottomContainer);
            bottomContainer.setBackgroundColor(color);
        }

        if (bottomLogo != null) {
            bottomLogo.setImageDrawable(themeManager.getDrawable(ThemeDrawableAliases.logo));
        }

        if (bottomContainerLogo != null) {
            bottomContainerLogo.setImageDrawable(themeManager.getDrawable(ThemeDrawableAliases.bottomContainer));
        }
    }
}
