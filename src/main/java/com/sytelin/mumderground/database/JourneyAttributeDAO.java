/*
 * Loads the attributes of one journey from the zJourneyAttribute table and returns them in order
 * of their sort value. open must run before the query, because the query reads the database field
 * that open sets. close closes the shared helper and its database.
 */
package com.sytelin.mumderground.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class JourneyAttributeDAO {

	// Database fields
	  private SQLiteDatabase database;
	  private MumdergroundDatabaseHelper dbHelper;
	  
	  
	  public JourneyAttributeDAO(Context context) {
	    dbHelper = new MumdergroundDatabaseHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getReadableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }
	  
	  public List<JourneyAttribute> getAllJourneyAttributesByJourney(long journeyId) {
		  
		    List<JourneyAttribute> journeyAttributes = new ArrayList<JourneyAttribute>();
		    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		    String tableName = "zJourneyAttribute";
		    String[] selectionArguments = {String.valueOf(journeyId)};
		    // The order of these columns fixes the cursor indexes read in
		    // cursorToJourneyAttribute: 0 is icon count, 1 is icon, 2 is sort, 3 is id and 4 is
		    // direction.
		    String[] select = {"ziconCount", "zicon", "zsort", "zjourneyAttributeId", "zdirection"};
		    String sql = "zjourney = ?";
		    queryBuilder.setTables(tableName);

		    // The rows are ordered ascending by zsort, so the list follows the stored sort number.
		    Cursor cursor = queryBuilder.query(database, select, sql, selectionArguments, null, null, "zsort");

		    // When no rows match, the cursor is already after the last row, the loop is skipped
		    // and an empty list is returned.
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      JourneyAttribute journeyAttribute = cursorToJourneyAttribute(cursor);
		      journeyAttributes.add(journeyAttribute);
		      cursor.moveToNext();
		    }
		    // make sure to close the cursor
		    cursor.close();

		    return journeyAttributes;
		    
	  }
	  

	  private JourneyAttribute cursorToJourneyAttribute(Cursor cursor) {
		  
		 // Reorders the selected columns into the constructor's parameters. Index 3 supplies the
		 // id and index 1 supplies the icon, so changing the select array means changing these
		 // indexes too.
		 JourneyAttribute journeyAttribute = new JourneyAttribute(cursor.getLong(3), cursor.getInt(0), cursor.getInt(2), cursor.getInt(1), cursor.getString(4));

		  return journeyAttribute;
		  
	  }

}
