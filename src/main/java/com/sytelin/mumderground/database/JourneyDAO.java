/*
 * Queries the zJourney table for the journeys of one station and one journey type, ordered by
 * description, with optional filters on either train line. Both public queries build a WHERE
 * clause with parameter placeholders and an argument array. They then share runQuery, which maps
 * each row through cursorToJourney. open must be called first so that database is set. Only the
 * columns in the select arrays are mapped.
 */
package com.sytelin.mumderground.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sytelin.mumderground.utils.JourneyType;
import com.sytelin.mumderground.utils.StationJourneyType;

import java.util.ArrayList;
import java.util.List;

public class JourneyDAO {

	// Database fields
    private SQLiteDatabase database;
    private MumdergroundDatabaseHelper dbHelper;


    public JourneyDAO(Context context) {
        dbHelper = new MumdergroundDatabaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public List<Journey> getAllJourneysByStationAndTypeAndTrainLines(long stationId, JourneyType journeyType, String trainline1, String trainline2, StationJourneyType stationJourneyType) {

        String tableName = "zJourney";
        String[] select = { "zJourneyDesc", "zAccessType", "zJourneyId", "zSubtitle", "zJourneyType", "zTrainline1",  "zTrainline2"};
        // The placeholders are bound by position, so the arguments below must be added in the same
        // order: journey type, station, then the excluded direction type.
        StringBuilder sql = new StringBuilder("zJourneyType = ? and zStation = ? and zdirectionType != ?");

        List<String> selectionArgumentsList = new ArrayList<String>();
        // The journey type is stored as its ordinal. For example, TRAIN_LINE binds as "1".
        selectionArgumentsList.add(String.valueOf(journeyType.ordinal()));
        selectionArgumentsList.add(String.valueOf(stationId));
        // Rows whose zdirectionType equals the given StationJourneyType ordinal are left out.
        // ENTER_STATION, for example, excludes rows holding 1. A null type binds the literal 9
        // instead.
        selectionArgumentsList.add(stationJourneyType == null ? String.valueOf(9): String.valueOf(stationJourneyType.ordinal()));

        if(trainline1 != null && !trainline1.equals("")){
            sql.append(" and ztrainline1 = ? ");
            selectionArgumentsList.add(trainline1);
        }

        if(trainline2 != null && !trainline2.equals("")){
            sql.append(" and ztrainline2 = ? ");
            selectionArgumentsList.add(trainline2);
        }

        // The list grows with the optional filters, so its size gives the array length of 3, 4 or
        // 5.
        String selectionArguments[] = new String[selectionArgumentsList.size()];
        selectionArgumentsList.toArray(selectionArguments);

        return runQuery(tableName, select, sql.toString(), selectionArguments);
    }

    private List<Journey> runQuery(String tableName, String[] select, String sql, String[] selectionArguments){
        List<Journey> journeys = new ArrayList<Journey>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables(tableName);

        // No grouping or having clause is used, and the results are sorted by zJourneyDesc.
        Cursor cursor = queryBuilder.query(database, select, sql, selectionArguments, null, null, "zJourneyDesc");

        // On an empty result the loop is skipped and the returned list is empty, never null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Journey journey = cursorToJourney(cursor);
            journeys.add(journey);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        return journeys;
    }
    /**
     * Same filter as the train-line query but without the optional conditions, so it always binds
     * exactly three arguments. SQLite matches column names without regard to case, so
     * zDirectionType here is the same column as zdirectionType above.
     */
    public List<Journey> getAllJourneysByStationAndType(long stationId, JourneyType journeyType, StationJourneyType stationJourneyType) {

        String tableName = "zJourney";
        String[] selectionArguments = {String.valueOf(journeyType.ordinal()), String.valueOf(stationId), stationJourneyType == null ? String.valueOf(9): String.valueOf(stationJourneyType.ordinal())};
        String[] select = { "zJourneyDesc", "zAccessType", "zJourneyId", "zSubtitle", "zJourneyType", "zTrainline1",  "zTrainline2"};
        String sql = "zJourneyType = ? and zStation = ? and zDirectionType != ?";
        return runQuery(tableName, select, sql, selectionArguments);
    }

    /**
     * The indexes follow the order of the select arrays, and both queries use that same order.
     */
    private Journey cursorToJourney(Cursor cursor) {

        Journey journey = new Journey();
        journey.setJourneyDesc(cursor.getString(0));
        journey.setAccessType(cursor.getInt(1));
        journey.setId(cursor.getLong(2));
        journey.setSubTitle(cursor.getString(3));
        journey.setJourneyType(cursor.getInt(4));
        journey.setTrainLine1(cursor.getString(5));
        journey.setTrainLine2(cursor.getString(6));
        return journey;

    }
}
