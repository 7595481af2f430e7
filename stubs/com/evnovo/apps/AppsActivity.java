// Stand-in for the maker's "more apps" screen: a plain screen that says what it stands for and
// fetches nothing.
package com.evnovo.apps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("More apps: this screen stands in for the maker's list of apps.");
		setContentView(text);
	}
}
