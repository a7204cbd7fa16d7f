package com.obdebex.uspresidents;

import android.app.Activity;
import android.os.Bundle;

public class PresidentsActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static screen that only inflates the president layout, with no listeners or state.
		setContentView(R.layout.president);
	}
}
