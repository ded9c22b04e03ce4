/*
 * Copies the options of one ad into public fields: two nested size objects become four ints, and
 * the other keys are kept as strings, apart from one boolean. Missing keys fall back to 0, "" or
 * false through the DAO helpers. A JSONException ends parsing silently and leaves the remaining
 * fields null.
 */
package com.velrolia.android.sdk.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that represents additional options of an Ad in the Ad Response.
 */
public final class AdOptionDAO extends DAO {
	
	public int closeImageSizeHeight;
	public int closeImageSizeWidth;
	public int expandsToHeight;
	public int expandsToWidth;
	public String cornerRadius;
	public String borderWidth;
	public String closeImagePlace;
	public boolean usesCustomClose;
	public String delayTime;
    public String animationTime;

	public String backgroundColor;
	public String foregroundColor;
    
    public String buttonText;
    public String buttonColor;
    public String buttonTextColor;

    public String closesAfter;
    public String expandsAfter;
    public String collapsesAfter;

    public String body;
	
	//Constructor
	public AdOptionDAO(JSONObject adOptionsDAOJSON) {
        // Fields are read in order, so a failure leaves every field after it unset.
        try {
            // When close_image_size is absent, an empty object comes back and both sizes read as 0
            // rather than throwing.
            JSONObject closeImageSizeJSON = getJSONObject("close_image_size", adOptionsDAOJSON);
            closeImageSizeHeight =  getInt("height", closeImageSizeJSON);
            closeImageSizeWidth =  getInt("width", closeImageSizeJSON);

            JSONObject expandsToJSON = getJSONObject("expands_to", adOptionsDAOJSON);
            expandsToHeight =  getInt("height", expandsToJSON);
            expandsToWidth =  getInt("width", expandsToJSON);

            // Values such as the corner radius, times and colours are kept as the raw strings of
            // the response, and "" means the key was absent.
            cornerRadius = getString("corner_radius", adOptionsDAOJSON);
            borderWidth = getString("border_width", adOptionsDAOJSON);
            closeImagePlace = getString("close_image_place", adOptionsDAOJSON);
            // A value getBoolean cannot read throws here; for example, "maybe" leaves delayTime
            // through body null, while the fields above are already set.
            if (adOptionsDAOJSON.has("uses_custom_close")) {
                usesCustomClose = adOptionsDAOJSON.getBoolean("uses_custom_close");
            } else {
                usesCustomClose = false;
            }
            delayTime = getString("delay_time", adOptionsDAOJSON);
            animationTime = getString("animation_time", adOptionsDAOJSON);

            backgroundColor = getString("background_color", adOptionsDAOJSON);
            foregroundColor = getString("foreground_color", adOptionsDAOJSON);

            buttonText = getString("button_text", adOptionsDAOJSON);
            buttonColor = getString("button_color", adOptionsDAOJSON);
            buttonTextColor = getString("button_text_color", adOptionsDAOJSON);

            closesAfter = getString("closes_after", adOptionsDAOJSON);
            expandsAfter = getString("expands_after", adOptionsDAOJSON);
            collapsesAfter = getString("collapses_after", adOptionsDAOJSON);

            body = getString("body", adOptionsDAOJSON);
        } catch (JSONException ignored) {}
	}
}
