/*
 * Defines an activity whose onCreate only stores itself in two fields and sets no content view.
 */
package com.weldeno.tradesdk.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class KeydemoActivity extends Activity {

	private Context context;
	private Activity activity;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		context = this;
		activity = this;
	}
}
