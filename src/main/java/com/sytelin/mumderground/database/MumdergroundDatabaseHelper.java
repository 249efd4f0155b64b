/*
 * Opens the local database named mumderground through SQLiteAssetHelper, which supplies it from
 * the app's packaged assets. The version is fixed at 1, and onUpgrade does nothing.
 */
package com.sytelin.mumderground.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MumdergroundDatabaseHelper extends SQLiteAssetHelper {

  private static final String DATABASE_NAME = "mumderground";
  private static final int DATABASE_VERSION = 1;
  
    public MumdergroundDatabaseHelper(Context context) {
	    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// upgrades are not handled
	}
}
