/*
 * Call-detail screen with a title bar whose back button closes it, hosting a CallDetailFragment in
 * contentFrame. onCreate reuses a fragment already present, such as one restored after recreation,
 * or else adds a new one. It then hands the fragment the launching intent's extras and creates a
 * CallDetailPresenter bound to it, calling regState.
 */
package com.welvorix.digides.schneider.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;
import app.history.CallDetailFragment;
import app.history.CallDetailPresenter;
import app.util2.FragmentUtil;

public class CallDetailActivity extends PermissionActivity {

    private void initTitleBar(){
        final TextView titleText = (TextView) findViewById(R.id.menu_title_text);
        titleText.setText(getString(R.string.history_item_title));
        findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_info);
        initTitleBar();
        CallDetailFragment fragment = (CallDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            // Create the fragment
            fragment = new CallDetailFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Arguments are set on a reused fragment too, so it always gets the current intent's
        // extras.
        fragment.setArguments(getIntent().getExtras());
        CallDetailPresenter cdp = new CallDetailPresenter(this,fragment);
        cdp.regState();
    }
}
