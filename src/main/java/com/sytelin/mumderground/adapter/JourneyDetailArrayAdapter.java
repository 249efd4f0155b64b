/*
 * Lists the steps of a journey, each as an icon plus text built from its icon type, count and
 * direction. When switchDirection is set, the constructor reverses the passed list in place so the
 * steps run in the opposite order. getView then uses each direction's switch description instead
 * of its normal one.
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
import com.sytelin.mumderground.database.JourneyAttribute;
import com.sytelin.mumderground.utils.IconType;

import java.util.Collections;
import java.util.List;

public class JourneyDetailArrayAdapter extends ArrayAdapter<JourneyAttribute> {

	private Context context;
	private LayoutInflater inflater;
	private int viewRowResourceId;
	private List<JourneyAttribute> journeyAttributes;
	private TypedArray iconImages;
	private boolean switchDirection;

	public JourneyDetailArrayAdapter(Context applicationContext, int resource,
			List<JourneyAttribute> objects, boolean switchDirection) {
		super(applicationContext, resource, objects);
		this.context = applicationContext;
		this.journeyAttributes = objects;
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.viewRowResourceId = resource;
		this.iconImages = getContext().getResources().obtainTypedArray(R.array.journey_detail_icons);
		this.switchDirection = switchDirection;
		if (switchDirection) {
			// This reverses the caller's own list rather than a copy, so the caller sees the new
			// order as well.
			Collections.reverse(this.journeyAttributes);
		}
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return journeyAttributes.size();
	}

	@Override
	public JourneyAttribute getItem(int position) {
		return journeyAttributes.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parentView) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(viewRowResourceId, parentView, false);
		}
		
		JourneyAttribute journeyAttribute = getItem(position);
		
		ImageView imageView = (ImageView) row.findViewById(R.id.journey_detail_list_image);
		// The enum ordinal indexes journey_detail_icons, so that array must list its drawables in
		// the same order as the IconType constants.
		imageView.setImageDrawable(iconImages.getDrawable(journeyAttribute.getIcon().ordinal()));
		StringBuilder journeyAttributeDesc = new StringBuilder(journeyAttribute.getIcon().getDescription());
		
		// Brackets are added only when there is a count or the icon is ESCALATOR. For example, a
		// count of 3 with a direction gives "desc (3 direction)", while an escalator with no count
		// and no direction gives "desc ()".
		if (journeyAttribute.getIconCount() > 0 || journeyAttribute.getIcon().equals(IconType.ESCALATOR)) {
			journeyAttributeDesc.append(" (");
			
			if (journeyAttribute.getIconCount() > 0) {
				journeyAttributeDesc.append(journeyAttribute.getIconCount());
				journeyAttributeDesc.append(" ");
			}
			
			if (journeyAttribute.getDirectionType() != null) {
				if (!switchDirection) {
					journeyAttributeDesc.append(journeyAttribute.getDirectionType().getDescription());
				} else {
					journeyAttributeDesc.append(journeyAttribute.getDirectionType().getSwitchDescription());
				}
			}
			
			journeyAttributeDesc.append(")");
		}
		
		TextView textView = (TextView) row.findViewById(R.id.journey_detail_desc);
		// The StringBuilder is passed directly, since setText accepts any CharSequence.
		textView.setText(journeyAttributeDesc);
		
		return row;
	}

}
