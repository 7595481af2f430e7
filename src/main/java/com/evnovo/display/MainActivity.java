/*
 * Shows the main screen from the layout id held in LayoutIds.activity_main.
 */
package com.evnovo.display;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
    }
}
