/*
 * Builds an ad record from one ad object of a response. The constructor copies the top-level keys
 * into fields, builds the options object and the webview settings, then wraps each entry of the
 * files array in a FileDAO. Absent keys give "" or 0 through the DAO helpers. Any JSONException is
 * swallowed, so a partly filled object is returned rather than an error. The getters serve the
 * AdContainer view and always report a web view.
 */
package com.velrolia.android.sdk.dao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that represents an Ad in the Ad Response.
 * The actual Ad (including additional Files) content is backed by the inner JSONObject
 */
public final class AdDAO extends DAO implements AdContainer {
	
	public ArrayList<FileDAO> files;
	public String networkId;
	public String campaignId;
	public String bannerId;
	public String contentunitId;
	public String clickUrl;
	public String adType;
	public String placementType;
    public AdOptionDAO options;
    public AdWebviewConfigDAO webviewConfig;
	public int width;
	public int height;
	public final JSONObject json;
	
	//Constructor
    public AdDAO(JSONObject adDAOJSON) {
        // Stored before parsing, so getJson returns the full input even when reading a later key
        // fails.
        json = adDAOJSON;
        // The first failing read ends parsing, and later fields keep null or 0; for example, a
        // width of "abc" makes getInt throw, so adType, clickUrl, options, webviewConfig and files
        // stay null.
        try {
            networkId = getString("network_id", adDAOJSON);
            campaignId = getString("campaign_id", adDAOJSON);
            bannerId = getString("banner_id", adDAOJSON);
            contentunitId = getString("contentunit_id", adDAOJSON);
            placementType = getString("placement_type", adDAOJSON);
            // read but not stored
            getString("log_id", adDAOJSON);
            width = getInt("width", adDAOJSON);
            height = getInt("height", adDAOJSON);
            adType  = getString("ad_type", adDAOJSON);
            clickUrl = getString("click_url", adDAOJSON);

            // A missing options key yields an empty object, so options is still built and holds
            // that class's defaults.
            JSONObject adOptionJSON = getJSONObject("options", adDAOJSON);
            options = new AdOptionDAO(adOptionJSON);

            // Both branches assign a config object, so webviewConfig is non-null once this point
            // is reached, with hardwareAccelerated false unless the key reads as true.
            if (adDAOJSON.has("webviewConfig")) {
                JSONObject webviewConfigJSON = getJSONObject("webviewConfig", adDAOJSON);
                AdWebviewConfigDAO webviewConfigDAO = new AdWebviewConfigDAO();
                webviewConfigDAO.hardwareAccelerated = false;
                try {
                    // The inner catch keeps a non-boolean value from ending the outer parse; the
                    // field stays false.
                    webviewConfigDAO.hardwareAccelerated = webviewConfigJSON.has("hardwareAccelerated") ? webviewConfigJSON.getBoolean("hardwareAccelerated") : false;
                } catch (JSONException ignored) {}
                webviewConfig = webviewConfigDAO;
            } else {
                AdWebviewConfigDAO webviewConfigDAO = new AdWebviewConfigDAO();
                webviewConfigDAO.hardwareAccelerated = false;
                webviewConfig = webviewConfigDAO;
            }
            files = new ArrayList<>();
            // Starting from an empty array makes the loop run zero times when files is absent.
            JSONArray filesArr = new JSONArray();
            if(adDAOJSON.has("files")){
                filesArr = adDAOJSON.getJSONArray("files");
            }
            for (int i = 0; i < filesArr.length(); i++) {
                // A non-object entry throws and ends the loop; files then holds only the entries
                // added before it.
                JSONObject fileJSON = filesArr.getJSONObject(i);
                FileDAO fileDAO = new FileDAO(fileJSON);
				files.add(fileDAO);
            }
        } catch (JSONException ignored) {}
    }

	@Override
	public final AdContainer.ViewType getViewType() {
		return AdContainer.ViewType.WEB;
	}

	@Override
	public final int getWidth() {
		return width;
	}
	@Override
	public final int getHeight() {
		return height;
	}
	@Override
	public final String getClickURL() {
		return clickUrl;
	}
	@Override
	public final JSONObject getJson() {
		return json;
	}
}
