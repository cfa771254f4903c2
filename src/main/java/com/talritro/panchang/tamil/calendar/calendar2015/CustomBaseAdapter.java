/*
 * Adapts the list of box maps to a GridView, one square TextView per box. getView reuses a
 * recycled view when it is given one. It sizes and styles only new views, making each a seventh of
 * mobileWidth on each side. It then writes the box's Date and Tithi, or nothing for a "-" box.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One square cell for each of the month's 35 boxes, showing the day and its tithi.
 */
public class CustomBaseAdapter extends BaseAdapter {

	Context context;
	/**
	 * Each element is cast to HashMap with no check. Every element needs a Date, and a Tithi
	 * unless Date is "-".
	 */
	ArrayList boxList;
	int mobileWidth;

	public CustomBaseAdapter(Context context, ArrayList boxList, int mobileWidth) {
		this.context = context;
		this.boxList = boxList;
		this.mobileWidth = mobileWidth;
	}

	public int getCount() {
		return boxList.size();
	}

	public Object getItem(int position) {
		return boxList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView txtBox = (TextView) convertView;
		if (txtBox == null) {
			txtBox = new TextView(context);
			txtBox.setLayoutParams(new GridView.LayoutParams(mobileWidth / 7,
					mobileWidth / 7));
			txtBox.setGravity(Gravity.CENTER);
			// Integer division here: a width of 720 gives cells of 102 pixels and a text size of
			// 6.
			txtBox.setTextSize(mobileWidth / 120);
		}
		// Both branches below set the text, so a recycled view never keeps the previous box's
		// text.
		HashMap map = (HashMap) boxList.get(position);
		// A "-" box belongs to no day of the month and stays empty.
		if (map.get("Date").equals("-")) {
			txtBox.setText("");
		} else {
			txtBox.setText(map.get("Date") + "\n"
					+ map.get("Tithi"));
		}
		return txtBox;
	}
}
