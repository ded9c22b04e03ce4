/*
 * Reads expand settings from a JSON string: the superclass parses the whole string, then
 * useCustomClose is copied when present, and isModal is fixed at true.
 */
package com.velrolia.android.sdk.creativeProperties;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandProperties extends DimensionProperties {
	public boolean useCustomClose;
	public final boolean isModal = true;
	
	public ExpandProperties(String creativeProperties) throws JSONException{
		super(creativeProperties);
		
		JSONObject jo = new JSONObject(creativeProperties);
		// Without the key the field keeps its default false, and a value getBoolean cannot read as
		// a boolean throws to the caller.
		if(jo.has("useCustomClose")){
			useCustomClose = jo.getBoolean("useCustomClose");
		}
	}
}
