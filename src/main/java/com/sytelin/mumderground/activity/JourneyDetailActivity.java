/*
 * Shows the step-by-step detail of one journey at a station, using values passed in the launching
 * intent. onCreate reads the station, journey and direction extras, loads the journey's attributes
 * from the database and lists them through JourneyDetailArrayAdapter, framed by a header and
 * footer. The header and footer icons both come from the shared iconImages array, chosen by
 * getFooterHeaderIconType from stationJourneyType and journeyType. The header may offer a button
 * that restarts this screen with the direction flipped, and the continue button opens the station
 * list to carry on the journey.
 */
package com.sytelin.mumderground.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytelin.mumderground.adapter.JourneyDetailArrayAdapter;
import com.sytelin.mumderground.database.JourneyAttribute;
import com.sytelin.mumderground.database.JourneyAttributeDAO;
import com.sytelin.mumderground.utils.IconType;
import com.sytelin.mumderground.utils.IntentExtraType;
import com.sytelin.mumderground.utils.JourneyType;
import com.sytelin.mumderground.utils.StationJourneyType;

import java.util.List;

public class JourneyDetailActivity extends MumdergroundActivity {

	/**
	 * Parsed with valueOf from an intent extra; it selects the header and footer icons and text.
	 */
	private StationJourneyType stationJourneyType;
	private JourneyType journeyType;

	private JourneyDetailArrayAdapter journeyDetailArrayAdapter;
	/**
	 * Drawables indexed by IconType ordinal, so the array order in the resource must match the
	 * enum order.
	 */
	private TypedArray iconImages;
	private JourneyAttributeDAO journeyAttributeDAO;

	/**
	 * Handed to the row adapter and used to swap which train line appears in the header and
	 * footer.
	 */
	private boolean switchDirection = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_journey_detail);

		// Get the message from the intent
		Intent intent = getIntent();
		String stationName = intent.getStringExtra(IntentExtraType.STATION_NAME
				.name());
		setTitle(stationName);

		stationJourneyType = StationJourneyType.valueOf(intent
				.getStringExtra(IntentExtraType.STATION_JOURNEY_TYPE.name()));
		journeyType = JourneyType.valueOf(intent
				.getStringExtra(IntentExtraType.JOURNEY_TYPE.name()));

		// Exit journeys are always shown reversed, and change-line journeys are reversed when the
		// switch button asked for it.
		if (StationJourneyType.EXIT_STATION.equals(stationJourneyType)
				|| intent.getBooleanExtra(
						IntentExtraType.SWITCH_DIRECTION.name(), false)) {
			switchDirection = true;
		}

		TextView journeyDetailName = (TextView) findViewById(R.id.journey_detail_name);
		String journeyDesc = intent
				.getStringExtra(IntentExtraType.JOURNEY_DESC.name());
		journeyDetailName.setText(journeyDesc);

		// Falls back to 0 when the extra is absent.
		long journeyId = intent.getLongExtra(IntentExtraType.JOURNEY_ID.name(),
				0L);

		journeyAttributeDAO = new JourneyAttributeDAO(this);
		// The DAO is opened only for this one query and closed straight after, because the adapter
		// gets the loaded list, not the DAO.
		journeyAttributeDAO.open();
		List<JourneyAttribute> values = journeyAttributeDAO
				.getAllJourneyAttributesByJourney(journeyId);
		journeyAttributeDAO.close();

		journeyDetailArrayAdapter = new JourneyDetailArrayAdapter(
				getApplicationContext(), R.layout.activity_journey_detail_row,
				values, switchDirection);

		ListView journeyDetailList = (ListView) findViewById(R.id.journey_detail_list);

		// Must stay open until both setHeader and setFooter have fetched their drawables; it is
		// recycled right after.
		iconImages = getResources().obtainTypedArray(
				R.array.journey_detail_icons);

		setHeader(intent, journeyDetailList, journeyDesc);

		journeyDetailList.setAdapter(journeyDetailArrayAdapter);

		setFooter(intent, journeyDetailList);
		iconImages.recycle();

		initializeButtonOnClick(journeyDesc, journeyDetailList);
	}

	private void initializeButtonOnClick(String journeyDesc,
			ListView journeyDetailList) {
		Button continueButton = (Button) findViewById(R.id.continue_button);
		// Starts the station list flagged as continuing, so the user can pick the next station of
		// the same trip.
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final Context context = getApplicationContext();
				Intent stationIntent = new Intent(context,
						StationListActivity.class);
				stationIntent.putExtra(IntentExtraType.CONTINUING_JOURNEY
						.name(), true);
				startActivity(stationIntent);
			}
		});
	}

	/**
	 * Builds the footer: for a line change it shows the line being changed to, otherwise the
	 * description of the footer icon.
	 */
	private void setFooter(Intent intent, ListView journeyDetailList) {
		ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(
				R.layout.journey_detail_footer_fragment, null);
		TextView journeyDetailFooter = (TextView) footer
				.findViewById(R.id.journey_detail_footer);

		IconType footerIcon = getFooterIconType();
		Drawable iconImageFooter = iconImages.getDrawable(footerIcon.ordinal());
		if (StationJourneyType.CHANGE_LINE.equals(stationJourneyType)) {
			// Mirror of the header choice: unswitched shows TRAIN_LINE2, switched shows
			// TRAIN_LINE1, so the header and footer always show opposite lines.
			String footerText = intent
					.getStringExtra(switchDirection == false ? IntentExtraType.TRAIN_LINE2
							.name() : IntentExtraType.TRAIN_LINE1.name());
			journeyDetailFooter.setText(footerText);
		} else {
			journeyDetailFooter.setText(footerIcon.getDescription());
		}

		ImageView footerIconImage = (ImageView) footer
				.findViewById(R.id.journey_detail_footer_image);
		footerIconImage.setImageDrawable(iconImageFooter);
		journeyDetailList.addFooterView(footer);
	}

	private LayoutInflater setHeader(Intent intent, ListView journeyDetailList,
			String journeyDesc) {
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(
				R.layout.journey_detail_header_fragment, null);
		TextView journeyDetailHeader = (TextView) header
				.findViewById(R.id.journey_detail_header);

		IconType headerIcon = getHeaderIconType();
		Drawable iconHeaderImage = iconImages.getDrawable(headerIcon.ordinal());
		if (StationJourneyType.CHANGE_LINE.equals(stationJourneyType)) {
			// Unswitched shows TRAIN_LINE1, for example "A" as header with "B" in the footer;
			// switched shows "B" then "A".
			String headerText = intent
					.getStringExtra(switchDirection == false ? IntentExtraType.TRAIN_LINE1
							.name() : IntentExtraType.TRAIN_LINE2.name());
			journeyDetailHeader.setText(headerText);
		} else {
			journeyDetailHeader.setText(headerIcon.getDescription());
		}

		Button switchDirectionButton = (Button) header
				.findViewById(R.id.journey_switch_direction);
		// The switch button is offered only for line changes whose description lacks " to "; every
		// other case hides it.
		if (StationJourneyType.CHANGE_LINE.equals(stationJourneyType)
				&& !journeyDesc.contains(" to ")) {
			switchDirectionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reuses this screen's own intent, so every other extra is kept and only the
					// direction flag is flipped.
					Intent intent = getIntent();
					intent.putExtra(IntentExtraType.SWITCH_DIRECTION.name(),
							!switchDirection);
					startActivity(intent);
					// Finishing after the restart keeps just one copy of this screen on the back
					// stack.
					finish();
				}
			});
		} else {
			switchDirectionButton.setVisibility(View.GONE);
		}

		ImageView headerIconImage = (ImageView) header
				.findViewById(R.id.journey_detail_header_image);
		headerIconImage.setImageDrawable(iconHeaderImage);
		journeyDetailList.addHeaderView(header);
		return inflater;
	}

	private IconType getFooterIconType() {
		return getFooterHeaderIconType(false);
	}

	private IconType getHeaderIconType() {
		return getFooterHeaderIconType(true);
	}

	/**
	 * Picks the icon for either end of the list. Entering goes entrance to ticket hall for a
	 * station-hall journey and ticket hall to platform for a train-line journey; exiting runs the
	 * same pairs backwards, so exit with STATION_HALL gives header TICKET_HALL and footer
	 * ENTRANCE. Line changes use PLATFORM at both ends.
	 */
	private IconType getFooterHeaderIconType(boolean isHeader) {
		IconType footerHeaderIcon = null;
		switch (stationJourneyType) {
		case CHANGE_LINE:
			if (isHeader) {
				footerHeaderIcon = IconType.PLATFORM;
			} else {
				footerHeaderIcon = IconType.PLATFORM;
			}
			break;
		case ENTER_STATION:
			if (JourneyType.STATION_HALL.equals(journeyType)) {
				if (isHeader) {
					footerHeaderIcon = IconType.ENTRANCE;
				} else {
					footerHeaderIcon = IconType.TICKET_HALL;
				}
			} else if (JourneyType.TRAIN_LINE.equals(journeyType)) {
				if (isHeader) {
					footerHeaderIcon = IconType.TICKET_HALL;
				} else {
					footerHeaderIcon = IconType.PLATFORM;
				}
			}
			break;
		case EXIT_STATION:
			if (JourneyType.STATION_HALL.equals(journeyType)) {
				if (isHeader) {
					footerHeaderIcon = IconType.TICKET_HALL;
				} else {
					footerHeaderIcon = IconType.ENTRANCE;
				}
			} else if (JourneyType.TRAIN_LINE.equals(journeyType)) {
				if (isHeader) {
					footerHeaderIcon = IconType.PLATFORM;
				} else {
					footerHeaderIcon = IconType.TICKET_HALL;
				}
			}
			break;
		default:
			break;
		}
		return footerHeaderIcon;
	}
}
