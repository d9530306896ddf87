/*
 * Phone call screen that adds nothing to BaseCallActivity; onCreate only delegates to the
 * superclass.
 */
package com.welvorix.digides.schneider.callui;

import android.os.Bundle;

import app.call2.BaseCallActivity;

public class PhoneCallActivity extends BaseCallActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
