/*
 * Lists the journeys a user can take at a station, grouped into titled sections of a
 * StationDetailSectionAdapter. It runs in two passes over the same intent. The first pass lists
 * the broad "main" journey types; tapping one relaunches this screen with SECOND_PASS and that
 * journey's train lines, and the second pass lists the matching specific journeys. Choosing a
 * specific journey, or a second pass with exactly one match, opens JourneyDetailActivity. The
 * JourneyDAO is opened in onCreate and is then closed in onPause and reopened in onResume.
 */
package com.sytelin.mumderground.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytelin.mumderground.adapter.JourneyByStationArrayAdapter;
import com.sytelin.mumderground.adapter.StationDetailSectionAdapter;
import com.sytelin.mumderground.database.Journey;
import com.sytelin.mumderground.database.JourneyDAO;
import com.sytelin.mumderground.database.Station;
import com.sytelin.mumderground.utils.IntentExtraType;
import com.sytelin.mumderground.utils.JourneyType;
import com.sytelin.mumderground.utils.StationJourneyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StationDetailActivity extends MumdergroundActivity {

    private Station station;
    private StationJourneyType stationJourneyType;
    private JourneyDAO journeyDAO;
    private StationDetailSectionAdapter sectionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionAdapter = new StationDetailSectionAdapter(getApplicationContext());
        setContentView(R.layout.activity_station_detail);

        journeyDAO  = new JourneyDAO(this);
        journeyDAO.open();

        // Get the message from the intent
        Intent intent = getIntent();
        String stationName = intent.getStringExtra(IntentExtraType.STATION_NAME.name());
        setTitle(stationName);
        
        station = new Station(intent.getLongExtra(IntentExtraType.STATION_ID.name(), 0L), stationName);
        stationJourneyType = StationJourneyType.valueOf(intent.getStringExtra(IntentExtraType.STATION_JOURNEY_TYPE.name()));
        boolean firstTime = !intent.getBooleanExtra(IntentExtraType.SECOND_PASS.name(),false);
        String trainLine1 = intent.getStringExtra(IntentExtraType.TRAIN_LINE1.name());
        String trainLine2 = intent.getStringExtra(IntentExtraType.TRAIN_LINE2.name());
        
		// Entering hides exit-only journeys and exiting hides entry-only ones; a line change
		// leaves this null, so nothing is excluded.
		StationJourneyType stationJourneyTypeToExclude = null;
		if (stationJourneyType.equals(StationJourneyType.ENTER_STATION)) {
			stationJourneyTypeToExclude = StationJourneyType.EXIT_STATION;
		} else if (stationJourneyType.equals(StationJourneyType.EXIT_STATION)) {
			stationJourneyTypeToExclude = StationJourneyType.ENTER_STATION;
		}

		List<JourneyType> journeyTypes = getJourneyTypes(stationJourneyType, firstTime);
		
		for (JourneyType journeyType : journeyTypes) {
			List<Journey> values;
			JourneyType journeyTypeForSection = journeyType;

			// Train-line filtering applies only on the second pass and only when at least one line
			// is non-empty; otherwise the plain station-and-type query is used.
			if (!firstTime && (trainLine1 != null && !trainLine1.equals("") || trainLine2 != null && !trainLine2.equals(""))) {
				values = journeyDAO.getAllJourneysByStationAndTypeAndTrainLines(
						station.getId(), journeyType, trainLine1, trainLine2,
						stationJourneyTypeToExclude);

				// If there is only one journey option then skip this stage
				if (values.size() == 1) {
					moveToJourneyDetailView(values.get(0));
					// Finishing takes this one-option list off the back stack, so pressing back
					// from the detail skips it.
					finish();
				}
			} else {
				values = journeyDAO.getAllJourneysByStationAndType(station.getId(), journeyType, stationJourneyTypeToExclude);
			}

			// When no main journeys exist, the section falls back to the specific type and is
			// titled with that type's question.
			if (values.isEmpty()
					&& JourneyType.MAIN_TRAIN_LINE.equals(journeyType)) {
				values = journeyDAO.getAllJourneysByStationAndType(station.getId(), JourneyType.TRAIN_LINE, stationJourneyTypeToExclude);
				journeyTypeForSection = JourneyType.TRAIN_LINE;
			} else if (values.isEmpty()
					&& JourneyType.MAIN_INTERCHANGE.equals(journeyType)) {
				values = journeyDAO.getAllJourneysByStationAndType(station.getId(), JourneyType.INTERCHANGE, stationJourneyTypeToExclude);
				if (values.isEmpty()) {
					// No interchange at all swaps in a dedicated layout and returns before the
					// list and click handler are set up.
					setContentView(R.layout.activity_station_detail_nointerchange);
					TextView name = (TextView) findViewById(R.id.text_station_name);
					name.setText(stationName);
					return;
				} else {
					journeyTypeForSection = JourneyType.INTERCHANGE;
				}
			}

			String sectionHeader;
			// The section title comes from the type's exit or enter question string, depending on
			// direction.
			if (StationJourneyType.EXIT_STATION.equals(stationJourneyType)) {
				sectionHeader = getString(journeyTypeForSection.getQuestionExitId());
			} else {
				sectionHeader = getString(journeyTypeForSection.getQuestionEnterId());
			}
			sectionAdapter.addSection(sectionHeader,
					new JourneyByStationArrayAdapter(getApplicationContext(),
							R.layout.activity_station_detail_row, values));
		}
	
		ListView journeyTypeList = (ListView) findViewById(R.id.station_journey_list);
		journeyTypeList.setAdapter(sectionAdapter);
		initializeJourneyOnClick(journeyTypeList);
    }
	
	private void initializeJourneyOnClick(ListView journeyTypeList)
	{
		journeyTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	         @Override
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// Only Journey items react to taps; any other item at a position is ignored.
	        	Object item = sectionAdapter.getItem(position);
	        	if (item instanceof Journey) {
	        		Journey journey = (Journey) item;
	        		if (journey.getJourneyType().isMainType()) {
			        	// Relaunches with this screen's own intent, so station name, id and
			        	// journey type carry over into the second pass.
			        	Intent intent = getIntent();
	        			intent.putExtra(IntentExtraType.TRAIN_LINE1.name(), journey.getTrainLine1());
	        			intent.putExtra(IntentExtraType.TRAIN_LINE2.name(), journey.getTrainLine2());
	        			intent.putExtra(IntentExtraType.SECOND_PASS.name(), true);
	        	 		startActivity(intent);
	        		} else {
	        			moveToJourneyDetailView(journey);
	        		}
	        	}
	         }
        });
	}
	
	/**
	 * Passes every extra that JourneyDetailActivity reads, including the direction type and both
	 * train lines.
	 */
	private void moveToJourneyDetailView(Journey journey) {
		final Context context = getApplicationContext();
		Intent stationIntent = new Intent(context, JourneyDetailActivity.class);
		stationIntent.putExtra(IntentExtraType.STATION_NAME.name(), station.getStationName());
		stationIntent.putExtra(IntentExtraType.JOURNEY_ID.name(), journey.getId());
		stationIntent.putExtra(IntentExtraType.JOURNEY_DESC.name(), journey.getJourneyDesc());
		stationIntent.putExtra(IntentExtraType.STATION_JOURNEY_TYPE.name(), stationJourneyType.name());
		stationIntent.putExtra(IntentExtraType.JOURNEY_TYPE.name(), journey.getJourneyType().name());
		stationIntent.putExtra(IntentExtraType.TRAIN_LINE1.name(), journey.getTrainLine1());
		stationIntent.putExtra(IntentExtraType.TRAIN_LINE2.name(), journey.getTrainLine2());
		startActivity(stationIntent);
	}
	
	/**
	 * Chooses the section types for the pass. For example, exiting on the first pass builds
	 * [STATION_HALL, MAIN_TRAIN_LINE] and reverses it to [MAIN_TRAIN_LINE, STATION_HALL]; a second
	 * line change yields just [INTERCHANGE].
	 */
	private List<JourneyType> getJourneyTypes(
			StationJourneyType stationJourneyType, boolean firstTime) {
		List<JourneyType> journeyTypes = new ArrayList<JourneyType>();

		// Exit journeys list the same types in reverse order, so reverse at the end when appropriate
		switch (stationJourneyType) {
		case CHANGE_LINE:
			if (firstTime) {
				journeyTypes.add(JourneyType.MAIN_INTERCHANGE);
			} else {
				journeyTypes.add(JourneyType.INTERCHANGE);
			}
			break;
		case ENTER_STATION:
		case EXIT_STATION:
			if (firstTime) {
				journeyTypes.add(JourneyType.STATION_HALL);
				journeyTypes.add(JourneyType.MAIN_TRAIN_LINE);
			} else {
				journeyTypes.add(JourneyType.TRAIN_LINE);
			}
			break;
		default:
			break;
		}

		if (StationJourneyType.EXIT_STATION.equals(stationJourneyType)) {
			Collections.reverse(journeyTypes);
		}
		return journeyTypes;
	}
    
	@Override
	protected void onResume() {
		// Pairs with the close in onPause, so the DAO is open whenever this screen is in the
		// foreground.
		journeyDAO.open();
		super.onResume();
	}
	 
	@Override
	protected void onPause() {
		journeyDAO.close();
		super.onPause();
	}	
}
