/*
 * Wraps a link object; url stays null until the code that builds it assigns one.
 */
package com.velrolia.android.sdk.dao.openrtbnative.custom;

import com.velrolia.android.sdk.dao.JSONDAO;

import org.json.JSONObject;

public final class CustomNativeLinkDAO
  extends JSONDAO
{
  public String url;
  
  public CustomNativeLinkDAO(JSONObject jsonObject)
  {
    super(jsonObject);
  }
}
