/*
 * Keeps one JSONObject and offers lookups that return null instead of throwing when a key is
 * missing or its value has the wrong type.
 */
package com.velrolia.android.sdk.dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONDAO
  extends DAO
{
  public final JSONObject json;
  
  public JSONDAO(JSONObject json)
  {
    this.json = json;
  }
  
  /**
   * Returns null when the key is absent or its value is not an array, so callers test for null
   * rather than catching.
   */
  public final JSONArray getArrayOpt(String key)
  {
    try
    {
      return this.json.getJSONArray(key);
    }
    catch (JSONException ignored) {}
    return null;
  }
  
  /**
   * Same null-on-failure rule as getArrayOpt, for object values.
   */
  public final JSONObject getObjectOpt(String key)
  {
    try
    {
      return this.json.getJSONObject(key);
    }
    catch (JSONException ignored) {}
    return null;
  }
  
  /**
   * Same null-on-failure rule, for string values.
   */
  public final String getStringOpt(String key)
  {
    try
    {
      return this.json.getString(key);
    }
    catch (JSONException ignored) {}
    return null;
  }
}
