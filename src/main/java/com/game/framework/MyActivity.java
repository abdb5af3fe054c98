/*
 * On creation, records itself in the static instance, keeps the intent it was launched with, and
 * then starts the activity named by START_CLASS_NAME; getMyIntent later returns that saved launch
 * intent.
 */
package com.game.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MyActivity extends Activity {
	public static MyActivity instance = null;

	private Intent myIntent = null;

	static public final String START_CLASS_NAME = "com.rallabex.newSsg.sq.wxapi.WXEntryActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		myIntent = getIntent();
		Intent intent = new Intent();
		intent.setClassName(this.getApplicationContext(), START_CLASS_NAME);
		startActivity(intent);
	}

	public Intent getMyIntent() {
		return myIntent;
	}
}
