/*
 * Parses orientation settings from a JSON string, keeps the parsed object in jsonObject, and
 * copies allowOrientationChange and forceOrientation only when their keys exist, so absent keys
 * leave false and null.
 */
package com.velrolia.android.sdk.creativeProperties;

import com.velrolia.android.sdk.util.ReflectedParcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrientationProperties extends ReflectedParcelable {
	public boolean allowOrientationChange;
	public String forceOrientation;
	/**
	 * Holds every key of the input, including keys that have no field here.
	 */
	public final JSONObject jsonObject;	
	
	public OrientationProperties(String creativeProperties) throws JSONException{
		jsonObject = new JSONObject(creativeProperties);
		
		if(jsonObject.has("allowOrientationChange")){
			allowOrientationChange = jsonObject.getBoolean("allowOrientationChange");
		}
		if(jsonObject.has("forceOrientation")){
			forceOrientation = jsonObject.getString("forceOrientation");
		}
	}
}
