/*
 * Reads every station from the zStation table into Station objects ordered by name, through a
 * readable database that the helper supplies. Calls must run in the order open(), then
 * getAllStations(), then close(). close() releases the database through the helper.
 */
package com.sytelin.mumderground.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class StationDAO {

	// Database fields
    private SQLiteDatabase database;
    private MumdergroundDatabaseHelper dbHelper;


    public StationDAO(Context context) {
        dbHelper = new MumdergroundDatabaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Requires open() first. Every station, sorted by name.
     */
    public List<Station> getAllStations() {
        List<Station> stations = new ArrayList<Station>();
        String[] select = { "zStationId", "zStationName", "zAccessType" };

        // The order of columns in select fixes the cursor indexes 0, 1 and 2 read below, and the
        // last argument sorts rows by zStationName.
        Cursor cursor = database.query("zStation", select, null, null, null, null, "zStationName");

        // On an empty table moveToFirst finds no row and isAfterLast is true at once, so an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            stations.add(new Station(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        return stations;
    }
}
