/*
 * Lists the bundled third-party libraries with their licenses and opens their pages in
 * PrivacyPolicyActivity. Four parallel arrays hold the name, license label, project page and
 * license page, and entries at the same index describe the same library. A ListView adapter draws
 * one row per name with alternating backgrounds. Tapping the underlined name opens the project
 * page titled with the library name, and tapping the license label opens the license page under a
 * shared title. An empty URL shows a no-information toast instead.
 */
package com.welvorix.digides.schneider.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.PermissionActivity;
import app.util2.ToastUtil;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.PrivacyPolicyActivity;

public class OpenSourceLicenseActivity extends PermissionActivity {

    /**
     * Its length sets the row count, so each other array needs at least as many entries, or a
     * tapped or drawn row would index past its end.
     */
    public final static String[] LIBRARY_NAMES = new String[] { "pjsip", "zxing", "openh264", "gson", "rootbear", "openssl" };

    /**
     * Holds the license label shown in the second column of each row, not a version number.
     */
    public final static String[] LIBRARY_VERSIONS = new String[] {"GPLv2", "Apache 2.0", "BSD 2", "Apache 2.0", "Apache 2.0", "Apache 2.0" };

    /**
     * Project pages, opened when the library name in a row is tapped.
     */
    public final static String[] LIBRARY_URLS = new String[] {
            "https://blog.pjsip.org/2020/02/14/pjsip-version-2-10-is-released-with-vp8-and-vp9-video-codec-support/",
            "https://mvnrepository.com/artifact/com.google.zxing/core/3.4.1",
            "https://github.com/cisco/openh264",
            "https://mvnrepository.com/artifact/com.google.code.gson/gson/2.8.5",
            "https://github.com/scottyab/rootbeer/",
            "https://www.openssl.org/"
    };

    /**
     * License texts, opened when the license label in a row is tapped.
     */
    public final static String[] LICENSE_URLS = new String[]{
            "https://www.pjsip.org/licensing.htm",
            "https://github.com/zxing/zxing/blob/master/LICENSE",
            "https://github.com/cisco/openh264/blob/master/LICENSE",
            "https://github.com/google/gson/blob/master/gson/LICENSE",
            "https://github.com/scottyab/rootbeer/blob/master/LICENSE",
            "https://www.openssl.org/source/license.html"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);

        ListView libraryListView = findViewById(R.id.library_list);
        libraryListView.setAdapter(new LicenseListAdapter(this));

        final TextView menuTextView = (TextView) findViewById(R.id.menu_title_text);
        menuTextView.setText(R.string.open_source_license);

        findViewById(R.id.set_back).setOnClickListener(v -> onBackClick(v));
    }

    public final void onBackClick(View v){
        finish();
    }

    /**
     * Keeps a row's views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public static class LicenseViewHolder {
        public TextView nameView, versionView;
        public LinearLayout rowLayout;
    }

    public class LicenseListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public Context context;

        public LicenseListAdapter(Context c){
            inflater = LayoutInflater.from(c);
            context = c;
        }

        @Override
        public int getCount() {
            // One row for each entry in LIBRARY_NAMES, which has six.
            return LIBRARY_NAMES.length;
        }

        @Override
        public Object getItem(int position) {
            // Rows are drawn straight from the arrays by position, so getView does not use this
            // item or the id below.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            LicenseViewHolder viewHolder = null;
            // A null view means there is no recycled row, so one is inflated and given a new
            // holder; otherwise the holder is taken from the tag.
            if (view == null) {
                viewHolder = new LicenseViewHolder();
                view = inflater.inflate(R.layout.item_library_license, null);

                viewHolder.nameView = view.findViewById(R.id.item_library_name);
                viewHolder.versionView = view.findViewById(R.id.item_library_version);
                viewHolder.rowLayout  = view.findViewById(R.id.item_ll_library);

                view.setTag(viewHolder);
            } else {
                viewHolder = (LicenseViewHolder) view.getTag();
            }

            // Even positions are white and odd ones light grey, so row 0 is white and row 1 grey.
            if (i % 2 == 0) {
                viewHolder.rowLayout.setBackgroundResource(R.color.white);
            } else {
                viewHolder.rowLayout.setBackgroundResource(R.color.light_grey);
            }

            viewHolder.nameView.setText(LIBRARY_NAMES[i]);
            // setFlags replaces every paint flag with the underline flag alone rather than adding
            // it.
            viewHolder.nameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.versionView.setText(LIBRARY_VERSIONS[i]);
            viewHolder.versionView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Listeners are reset on every bind, so a recycled row opens the URLs for its current
            // position i.
            viewHolder.nameView.setOnClickListener(v -> openLibraryUrl(i,v));
            viewHolder.versionView.setOnClickListener(v -> openLicenseUrl(i,v));

            return view;
        }

        public final void openLibraryUrl(int i,View v){
            String url = LIBRARY_URLS[i];
            // Null and empty entries both go to the toast branch.
            if (url != null && !url.equals("")) {
                Intent intent = new Intent(context ,PrivacyPolicyActivity.class);
                intent.putExtra("title",LIBRARY_NAMES[i]);
                if(i == 3) {//google gson
                    String language = OpenSourceLicenseActivity.this.getResources().getConfiguration().locale.getLanguage();
                    if (language.equals("de")) {
                        intent.putExtra("url", "https://developer.huawei.com/consumer/de/doc/development/HMSCore-Library/android-sdk-download-0000001050986071");
                    } else {
                        intent.putExtra("url",LIBRARY_URLS[i]);
                    }
                }else {
                    intent.putExtra("url", LIBRARY_URLS[i]);
                }
                startActivity(intent);
            } else {
                String text = getString(R.string.no_information_tip);
                ToastUtil.showToastText(context, text, Toast.LENGTH_SHORT);
            }
        }

        public final void openLicenseUrl(int i, View v){
            String url = LICENSE_URLS[i];
            if (url != null && !url.equals("")) {
                Intent intent = new Intent(context ,PrivacyPolicyActivity.class);
                // Every license page gets the same localized title rather than the library name.
                intent.putExtra("title",OpenSourceLicenseActivity.this.getString(R.string.license_title));
                intent.putExtra("url",LICENSE_URLS[i]);
                startActivity(intent);
            } else {
                ToastUtil.showToastText(context, getString(R.string.no_information_tip), Toast.LENGTH_SHORT);
            }
        }
    }
}
