/*
 * Renders journeys as list rows, each showing an access icon, a description and a subtitle.
 * getCount and getItem read the list passed to the constructor directly, so the rows reflect that
 * list. getView reuses a recycled row when one is given and otherwise inflates the row layout id
 * passed to the constructor.
 */
package com.sytelin.mumderground.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.R;
import com.sytelin.mumderground.database.Journey;
import com.sytelin.mumderground.utils.StationJourneyAccessType;

import java.util.List;

public class JourneyByStationArrayAdapter extends ArrayAdapter<Journey> {

	private Context context;
	private LayoutInflater inflater;
	private int viewRowResourceId;
	private List<Journey> journeys;
	private TypedArray iconImages;

	public JourneyByStationArrayAdapter(Context applicationContext, int resource,
			List<Journey> objects) {
		super(applicationContext, resource, objects);
		this.context = applicationContext;
		this.journeys = objects;
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.viewRowResourceId = resource;
		this.iconImages = getContext().getResources().obtainTypedArray(R.array.station_list_icons);
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return journeys.size();
	}

	@Override
	public Journey getItem(int position) {
		return journeys.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parentView) {
		View row = convertView;
		if (row == null) {
			// Passing false for attachToRoot lets the parent size the row while leaving the
			// ListView to add the row itself.
			row = inflater.inflate(viewRowResourceId, parentView, false);
		}
		
		Journey journey = getItem(position);
		
		ImageView imageView = (ImageView) row.findViewById(R.id.journey_list_image);
		// Index 0 of station_list_icons marks escalator-only journeys and index 1 marks step-free
		// ones, the same indices the station adapter uses.
		if (StationJourneyAccessType.ESCALATOR_ONLY.equals(journey.getAccessType())) {
			imageView.setImageDrawable(iconImages.getDrawable(0));
		} else if (StationJourneyAccessType.STEP_FREE.equals(journey.getAccessType())) {
			imageView.setImageDrawable(iconImages.getDrawable(1));
		} else {
			// Any other access type clears the image, because a recycled row may still show the
			// icon of the journey it displayed before.
			imageView.setImageDrawable(null);
		}
		TextView textView = (TextView) row.findViewById(R.id.journey_desc);
		textView.setText(journey.getJourneyDesc());
		
		TextView textSubtitleView = (TextView) row.findViewById(R.id.journey_subtitle);
		textSubtitleView.setText(journey.getSubTitle());
		
		return row;
	}

}
