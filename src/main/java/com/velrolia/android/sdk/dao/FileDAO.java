/*
 * Wraps one file entry of an ad: it copies url and name and builds a FileOptionDAO whose clickUrl
 * comes from the nested options object. Read failures are swallowed.
 */
package com.velrolia.android.sdk.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that represents a File of an Ad in the Ad Response.
 */
public final class FileDAO extends DAO {

	public String url;
	public String name;
	public FileOptionDAO options;

	//Constructor
    public FileDAO(JSONObject fileDAOJSON) {
        try {
            url = getString("url", fileDAOJSON);
            name = getString("name", fileDAOJSON);
            JSONObject optionJSONObject = getJSONObject("options", fileDAOJSON);
            // The inner catch keeps a bad click_url from leaving options null; when options is
            // absent, the empty object gives clickUrl "".
            FileOptionDAO fileOptionDAO = new FileOptionDAO();
            try {
                fileOptionDAO.clickUrl = getString("click_url", optionJSONObject);
            } catch (JSONException ignored) {}
            options = fileOptionDAO;
        } catch (JSONException ignored) {}
	}
}
