/*
 * Shows every field of one tapped calendar box as text. onCreate takes the box list from the
 * "data" extra and the index from "position", which defaults to 0. It writes a date heading, then
 * one "key: value" line for each entry in KEYS, showing underscores as spaces.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The panchang of the day that was tapped: the box at "position" in the "data" list.
 */
public class FullDate extends Activity {

	/**
	 * KEYS fixes both the order and the labels of the lines. A key missing from the map prints as
	 * "null".
	 */
	static final String[] KEYS = { "Savant", "Mahino", "Paksh", "Tithi",
			"Uday", "Ast", "CT_Tithi", "Major_Tithi", "Amas_Poonam",
			"Ekadashi_Chaturthi", "Moon_Rise", "Moon_Set", "Festival_Hindi",
			"Festival_Egnlish", "Holiday_Comment" };

	TextView txtFullDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_date);

		txtFullDate = findViewById(R.id.txtFullDate);
		int position = getIntent().getIntExtra("position", 0);
		ArrayList boxList = getIntent().getParcelableArrayListExtra("data");
		HashMap map = (HashMap) boxList.get(position);

		StringBuilder text = new StringBuilder(map.get("Date") + " "
				+ map.get("Month") + " " + map.get("Year") + ", "
				+ map.get("Day") + "\n");
		for (String key : KEYS) {
			text.append("\n").append(key.replace('_', ' ')).append(": ")
					.append(map.get(key));
		}
		txtFullDate.setText(text);
	}
}
