package com.sytelin.mumderground.activity;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Base of the app's screens: an up button in the action bar that returns to the previous screen,
 * and a menu item that opens the icon key.
 */
public class MumdergroundActivity extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		// Enable action bar clicking and display up indicator
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Every subclass gets the icon key item from this menu; returning true is what lets the
		// menu show.
		getSupportMenuInflater().inflate(R.menu.activity_mumderground, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		// Go back to the previous activity if the up button is pressed
		case android.R.id.home:
			finish();
			result = true;
			break;
		case R.id.menu_icon_key:
			startActivity(new Intent(this, IconKeyActivity.class));
			result = true;
			break;
		default:
			// Items not handled here go to the superclass, whose result tells the framework
			// whether the press was consumed.
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
