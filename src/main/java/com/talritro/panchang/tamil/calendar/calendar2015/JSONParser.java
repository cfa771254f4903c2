/*
 * Reads a whole stream as UTF-8 text and parses it into one JSONObject. getJSONFromOfline joins
 * the lines with newlines, closes the stream after reading, and returns null when reading or
 * parsing fails. A caller that chains on the result must therefore expect null.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON document from a stream, such as a calendar file from the assets.
 */
public class JSONParser {

	/**
	 * Returns the stream's JSON object, or null when it cannot be read or parsed.
	 */
	public JSONObject getJSONFromOfline(InputStream inputStream) {
		JSONObject jObj = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops the line breaks, so each one is put back before parsing.
				sb.append(line).append("\n");
			}
			inputStream.close();
			jObj = new JSONObject(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
}
