/*
 * Fills the screen with the help page layout when the activity is created.
 */
package com.valdemex.stats1;

import android.app.Activity;
import android.os.Bundle;

public class HelpPageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_page);
	}
}
