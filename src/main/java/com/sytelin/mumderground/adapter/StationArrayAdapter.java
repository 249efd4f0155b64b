/*
 * Shows stations with an access icon and supports filtering them by name prefix. It keeps two
 * lists: stations, the full list from the constructor, and filteredStations, which starts as that
 * same list and is replaced by each published filter result. getCount, getItem and getView all
 * read filteredStations, so both the visible rows and the click positions follow the last filter
 * that ran.
 */
package com.sytelin.mumderground.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.R;
import com.sytelin.mumderground.database.Station;
import com.sytelin.mumderground.utils.StationJourneyAccessType;

import java.util.ArrayList;
import java.util.List;

public class StationArrayAdapter extends ArrayAdapter<Station> {

	private Context context;
	private LayoutInflater inflater;
	private int viewRowResourceId;
	private List<Station> stations;
	private TypedArray iconImages;

	/**
	 * Refers to the constructor's list until the first filter result is published, and to a new
	 * list after that.
	 */
	private List<Station> filteredStations;

	public StationArrayAdapter(Context applicationContext, int resource,
			List<Station> objects) {
		super(applicationContext, resource, objects);
		this.context = applicationContext;
		this.stations = objects;
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.viewRowResourceId = resource;
		this.iconImages = getContext().getResources().obtainTypedArray(
				R.array.station_list_icons);
		filteredStations = objects;
	}

	public List<Station> getFilteredStations() {
		return filteredStations;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return filteredStations.size();
	}

	@Override
	public Station getItem(int position) {
		return filteredStations.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parentView) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(viewRowResourceId, parentView, false);
		}
		Station station = getItem(position);

		Drawable icon = null;

		if (StationJourneyAccessType.ESCALATOR_ONLY.equals(station
				.getStationAccessType())) {
			// Index 0 is the escalator-only icon, 1 the step-free icon, and 2 the icon for every
			// other access type, so station_list_icons needs at least three entries.
			icon = iconImages.getDrawable(0);
		} else if (StationJourneyAccessType.STEP_FREE.equals(station
				.getStationAccessType())) {
			icon = iconImages.getDrawable(1);
		} else {
			icon = iconImages.getDrawable(2);
		}

		TextView textView = (TextView) row.findViewById(R.id.station_name);
		textView.setText(station.getStationName());
		ImageView imageView = (ImageView) row
				.findViewById(R.id.station_list_image);
		imageView.setImageDrawable(icon);

		return row;
	}

	@Override
	public Filter getFilter() {
		// A new Filter is built on every call. Android runs performFiltering on a worker thread
		// and publishResults on the UI thread, so filteredStations is only swapped on the UI
		// thread.
		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				filteredStations = (List<Station>) results.values;
				// Notifying after the swap makes the ListView re-read getCount and rebuild its
				// rows from the new list.
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				List<Station> filteredStationsList = getFilteredResults(constraint
						.toString());

				FilterResults results = new FilterResults();
				results.values = filteredStationsList;

				return results;
			}
		};
		return filter;
	}

	/**
	 * Both the name and the constraint are upper-cased before startsWith, so "ba" matches "Bank"
	 * but not "Abbey Road". An empty constraint matches every station, which restores the full
	 * list.
	 */
	protected List<Station> getFilteredResults(String constraint) {
		List<Station> filteredStationList = new ArrayList<Station>();

		for (Station station : stations) {
			if (station.getStationName().toUpperCase()
					.startsWith(constraint.toUpperCase())) {
				filteredStationList.add(station);
			}
		}

		return filteredStationList;
	}
}
