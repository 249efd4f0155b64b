/*
 * Merges several journey adapters into one list, with a header row before each section. A
 * LinkedHashMap keeps sections in insertion order, and the header texts sit in a parallel
 * ArrayAdapter whose index matches that order. Each position-based method walks the sections,
 * treats each one as a header plus its adapter's rows, and subtracts the section size until the
 * position falls inside a section.
 */
package com.sytelin.mumderground.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.actionbarsherlock.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class StationDetailSectionAdapter extends BaseAdapter {

	public final Map<String, JourneyByStationArrayAdapter> sections = new LinkedHashMap<String, JourneyByStationArrayAdapter>();
	public final ArrayAdapter<String> headers;
	public final static int TYPE_SECTION_HEADER = 0;

	public StationDetailSectionAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.activity_station_detail_header);
	}

	public void addSection(String section,
			JourneyByStationArrayAdapter adapter) {
		headers.add(section);
		// Headers and sections are added together here so that header index n always names the nth
		// section.
		sections.put(section, adapter);
	}

	/**
	 * With sections of 2 and 3 journeys, position 0 is the first title, 1 and 2 are its journeys,
	 * 3 is the second title, and 4 maps to that section's journey 0. Any position past the end
	 * returns null.
	 */
	public Object getItem(int position) {
		for (String section : sections.keySet()) {
			JourneyByStationArrayAdapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);

			position -= size;
		}
		return null;
	}

	/**
	 * Returns -1 for header and out-of-range positions; otherwise it returns the row count of the
	 * section that holds the position.
	 */
	public int getItemCountInSection(int position) {
		for (String section : sections.keySet()) {
			JourneyByStationArrayAdapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return -1;
			if (position < size)
				return adapter.getCount();

			position -= size;
		}
		return -1;
	}

	public int getCount() {
		// total together all sections, plus one for each section header
		int total = 0;
		for (JourneyByStationArrayAdapter adapter : sections.values())
			total += adapter.getCount() + 1;
		return total;
	}

	@Override
	public int getViewTypeCount() {
		// assume that headers count as one, then total all sections
		int total = 1;
		for (JourneyByStationArrayAdapter adapter : sections.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is reserved for headers, and each section's types are offset by the type counts
		// of the sections before it so sections never share an id. With two single-type adapters,
		// rows of the first section get 1 and rows of the second get 2.
		int type = 1;
		for (String section : sections.keySet()) {
			JourneyByStationArrayAdapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return TYPE_SECTION_HEADER;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);

			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows report type 0, so they cannot be clicked.
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (String section : sections.keySet()) {
			JourneyByStationArrayAdapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return headers.getView(sectionnum, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent);

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The flattened position itself serves as the row id.
		return position;
	}

}
