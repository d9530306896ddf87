/*
 * Shows the ringtone settings screen: a title bar with a back button above a RingtoneFragment
 * placed in the contentFrame container.
 */
package com.welvorix.digides.schneider.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;
import app.serverlogin.RingtoneFragment;
import app.util2.FragmentUtil;

/**
 * description:铃声设置页面
 */
public class RingtoneActivity extends PermissionActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishIfUserChanged();
		setContentView(R.layout.activity_ringtone);
		setupTitleBar();
		//添加Fragment页面
		RingtoneFragment ringtoneFragment = (RingtoneFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
		// After a configuration change the fragment manager restores the earlier fragment into
		// contentFrame, so a new one is added only when none is found, which keeps two copies from
		// stacking.
		if(ringtoneFragment == null){
			ringtoneFragment = new RingtoneFragment();

			FragmentUtil.addFragment(getSupportFragmentManager(), ringtoneFragment, R.id.contentFrame);
		}
	}

	/**
	 * 设置标题栏
	 */
	private void setupTitleBar(){
		TextView title = (TextView)findViewById(R.id.menu_title_text);
		title.setText(R.string.settings_ringtone);
		//关闭页面
		findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
