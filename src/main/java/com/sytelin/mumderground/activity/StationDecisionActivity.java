/*
 * First screen for a chosen station, where the user picks whether to start a journey there, change
 * lines or end the journey. The station name and id come from the intent, and a step-free flag
 * chooses between two layouts. Only the standard layout gets button handlers; each handler opens
 * StationDetailActivity with the same station plus one StationJourneyType.
 */
package com.sytelin.mumderground.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytelin.mumderground.database.Station;
import com.sytelin.mumderground.utils.IntentExtraType;
import com.sytelin.mumderground.utils.StationJourneyType;

public class StationDecisionActivity extends MumdergroundActivity {

	Station station;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the message from the intent
		Intent intent = getIntent();
		String stationName = intent.getStringExtra(IntentExtraType.STATION_NAME.name());
		// Id falls back to 0 when absent; the Station is kept so setStationDetailIntent can pass
		// it on.
		station = new Station(intent.getLongExtra(IntentExtraType.STATION_ID.name(), 0L), stationName);
		setTitle(stationName);

		// Set the view depending on whether step free is selected
		if (intent.getBooleanExtra(IntentExtraType.STEP_FREE.name(), false)) {
			setContentView(R.layout.activity_station_decision_sf);
		} else {
			setContentView(R.layout.activity_station_decision);
			initializeButtonOnClick();
		}

		TextView name = (TextView) findViewById(R.id.text_station_name);
		name.setText(stationName);
	}
	
	private void initializeButtonOnClick()
	{
		Button startJourney = (Button) findViewById(R.id.start_button);
		startJourney.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View view) {
	        	 Intent stationIntent = setStationDetailIntent();
	     		stationIntent.putExtra(IntentExtraType.STATION_JOURNEY_TYPE.name(), StationJourneyType.ENTER_STATION.name());
	     		 startActivity(stationIntent);
	         }
	     });
		
		Button changeLines = (Button) findViewById(R.id.change_button);
		changeLines.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View view) {
	        	 Intent stationIntent = setStationDetailIntent();
	     		stationIntent.putExtra(IntentExtraType.STATION_JOURNEY_TYPE.name(), StationJourneyType.CHANGE_LINE.name());
	     		 startActivity(stationIntent);
	         }
	     });
		
		Button endJourney = (Button) findViewById(R.id.end_button);
		endJourney.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View view) {
	        	 Intent stationIntent = setStationDetailIntent();
	     		stationIntent.putExtra(IntentExtraType.STATION_JOURNEY_TYPE.name(), StationJourneyType.EXIT_STATION.name());
	     		 startActivity(stationIntent);
	         }
	     });
	}

	/**
	 * Builds the shared base intent, carrying station name and id, that each button then tags with
	 * its own journey type.
	 */
	private Intent setStationDetailIntent() {
		final Context context = getApplicationContext();
		Intent stationIntent = new Intent(context, StationDetailActivity.class);
        stationIntent.putExtra(IntentExtraType.STATION_NAME.name(), station.getStationName());
        stationIntent.putExtra(IntentExtraType.STATION_ID.name(), station.getId());
		return stationIntent;
	}
		
}
