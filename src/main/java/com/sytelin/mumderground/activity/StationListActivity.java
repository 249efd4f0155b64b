/*
 * Shows every station from the database in a list, narrows it by name prefix as the user types,
 * and opens a station decision screen for the tapped station. onCreate reads a journey flag from
 * the launching intent, opens the DAO, builds the adapter from all stations, and then wires the
 * search box and the item click to that adapter. The DAO is opened in onCreate and onResume and
 * closed in onPause, so it is only open while the activity is in the foreground.
 */
package com.sytelin.mumderground.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.sytelin.mumderground.R;
import com.sytelin.mumderground.adapter.StationArrayAdapter;
import com.sytelin.mumderground.database.Station;
import com.sytelin.mumderground.database.StationDAO;
import com.sytelin.mumderground.utils.IntentExtraType;
import com.sytelin.mumderground.utils.StationJourneyAccessType;

import java.util.List;

public class StationListActivity extends MumdergroundActivity {

	private StationDAO stationDAO;

	private StationArrayAdapter stationArrayAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Defaults to false when the extra is absent, so a plain launch is treated as the start of
		// a new journey.
		boolean continuing = intent.getBooleanExtra(IntentExtraType.CONTINUING_JOURNEY.name(), false);
		
		//disable the home button if this is not a continuing journey
		if (!continuing) {
			ActionBar actionBar = getSupportActionBar();
			actionBar.setHomeButtonEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
		}
		
		setContentView(R.layout.activity_station_list);
		setTitle("Mumderground");
		
		stationDAO = new StationDAO(this);
		stationDAO.open();
		// Stations are loaded once here; later filtering narrows this list inside the adapter
		// without querying the DAO again.
		List<Station> stations = stationDAO.getAllStations();
		stationArrayAdapter = new StationArrayAdapter(getApplicationContext(),
		R.layout.activity_station_list_row, stations);
		
		ListView listView = (ListView) findViewById(R.id.station_list);
		
		// The filter listener reads the stationArrayAdapter field, so this setup has to come after
		// the adapter is assigned above.
		initializeStationFilter();
		
		listView.setAdapter(stationArrayAdapter);
		
		//Start a journey decision activity	
		initializeStationOnClick(listView);	
	}

	private void initializeStationFilter() {
		EditText inputSearch = (EditText) findViewById(R.id.input_search);
		
		//Set up a filter for the station names,
		//This will be applied on each key press
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				stationArrayAdapter.getFilter().filter(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void initializeStationOnClick(ListView listView) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
				// The position indexes the filtered list, not the full one: after typing "BA",
				// position 0 is the first station whose name starts with BA.
				Station station = stationArrayAdapter.getFilteredStations().get(position);
				
				Intent intent = new Intent(
						getApplicationContext(),
						StationDecisionActivity.class);
				
				intent.putExtra(IntentExtraType.STATION_NAME.name(), station.getStationName());
				intent.putExtra(IntentExtraType.STATION_ID.name(), station.getId());
								
				// Passes true only when the station's access type equals STEP_FREE; escalator-only
				// and any other access type pass false.
				intent.putExtra(IntentExtraType.STEP_FREE.name(), station.getStationAccessType().equals(StationJourneyAccessType.STEP_FREE));
				
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		// Pairs with the close in onPause so the connection is reopened each time the activity
		// returns to the foreground.
		stationDAO.open();
		super.onResume();
	}

	@Override
	protected void onPause() {
		stationDAO.close();
		super.onPause();
	}
	
}
