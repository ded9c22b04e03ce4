/*
 * Reads resize settings from a JSON string: the superclass parses the whole string first, then
 * this class parses it again and copies the four resize keys that are present.
 */
package com.velrolia.android.sdk.creativeProperties;

import org.json.JSONException;
import org.json.JSONObject;

public class ResizeProperties extends DimensionProperties {
	public String customClosePosition;
	public int offsetX;
	public int offsetY;
	public boolean allowOffscreen;

	/**
	 * Absent keys keep defaults of null, 0 and false; malformed JSON or a value of the wrong type
	 * throws JSONException to the caller.
	 */
	public ResizeProperties(String creativeProperties) throws JSONException{
		super(creativeProperties);
		JSONObject jo = new JSONObject(creativeProperties);		
		
		if(jo.has("customClosePosition")){
			customClosePosition = jo.getString("customClosePosition");
		}
		if(jo.has("offsetX")){
			offsetX = jo.getInt("offsetX");
		}
		if(jo.has("offsetY")){
			offsetY = jo.getInt("offsetY");
		}
		if(jo.has("allowOffscreen")){
			allowOffscreen = jo.getBoolean("allowOffscreen");
		}
	}
}
