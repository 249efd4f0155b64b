package com.sytelin.mumderground.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Screen showing the icon key, with an up button in the action bar that returns to the previous
 * screen.
 */
public class IconKeyActivity extends SherlockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_key);
		setTitle("Mumderground");
		ActionBar actionBar = getSupportActionBar();
		// Enable action bar clicking and display up indicator
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.activity_icon_key, menu);
        return true;
    }
    
	/**
	 * Handles only the up button itself; every other item is passed to the superclass so its
	 * default handling still applies.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		// Go back to the previous activity if the up button is pressed
		case android.R.id.home:
			// Finishing, instead of starting a new activity, returns to whichever screen opened
			// this one.
			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
