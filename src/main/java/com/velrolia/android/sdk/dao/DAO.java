/*
 * Shared static helpers read a key from a JSONObject and return a fixed fallback when the key is
 * absent. Subclasses use them so that missing keys yield 0, an empty object or "" instead of an
 * exception.
 */
package com.velrolia.android.sdk.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A base Data Access Object (DAO) class, that can parse {@link JSONObject}s.
 */
public class DAO {

    /**
     * A missing key gives 0, but a present value that cannot be read as an int still throws.
     */
    public static int getInt(String key, JSONObject json) throws JSONException {
        if(json.has(key)){
            return json.getInt(key);
        } else {
            return 0;
        }
    }

    /**
     * When the key is absent, a new empty object is returned, so callers can read from the result
     * without a null check.
     */
    public static JSONObject getJSONObject(String key, JSONObject json) throws JSONException {
        JSONObject newJSON = new JSONObject();
        if(json.has(key)){
            newJSON = json.getJSONObject(key);
        }
        return newJSON;
    }

    public static String getString(String key, JSONObject json) throws JSONException {
        if(json.has(key)){
            return json.getString(key);
        } else {
            return "";
        }
    }

}
