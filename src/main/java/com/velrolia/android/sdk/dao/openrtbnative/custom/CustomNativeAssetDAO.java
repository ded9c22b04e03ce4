/*
 * Parses one native asset object. The id may arrive as a string or a number, and img and link are
 * optional sub-objects. img carries an ext with a visibility event URL, and link carries a URL.
 * Each sub-object is assigned to its field only after its required keys have been read. The first
 * JSONException ends parsing silently.
 */
package com.velrolia.android.sdk.dao.openrtbnative.custom;

import com.velrolia.android.sdk.dao.JSONDAO;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomNativeAssetDAO
  extends JSONDAO
{
  public String id;
  public Img img;
  public CustomNativeLinkDAO link;
  
  public CustomNativeAssetDAO(JSONObject jsonObject)
  {
    super(jsonObject);
    try {
        String getIdStr = this.getStringOpt("id");

        // the id may be given as a string or as a number
        this.id = getIdStr != null ? getIdStr : Integer.toString(jsonObject.getInt("id"));

        Integer required = null;
        try {
            // The value is read and discarded; a missing or non-integer required is ignored
            // without ending the parse.
            required = new Integer(jsonObject.getInt("required"));
        } catch (JSONException ignored) {}

        JSONObject imgJSON = getObjectOpt("img");
        if (imgJSON != null) {
            Img localImg = new Img(imgJSON);
            // A missing url throws before img is assigned, so img stays null and link is never
            // read.
            String imgUrl = imgJSON.getString("url");
            // localImg wraps imgJSON itself, so this lookup reads the same object.
            JSONObject locallyImgJSON = localImg.getObjectOpt("ext");
            if (locallyImgJSON != null) {
               Ext imgExt = new Ext(locallyImgJSON);
               // When ext lacks visible1EventURL, the throw happens before img is set.
               String vis1EventURL = locallyImgJSON.getString("visible1EventURL");

               imgExt.visible1EventURL = vis1EventURL;
               localImg.ext = imgExt;
            }
            this.img = localImg;
        }
        JSONObject linkJSON = this.getObjectOpt("link");
        if (linkJSON != null) {
            CustomNativeLinkDAO localImg2 = new CustomNativeLinkDAO(linkJSON);
            // link is set only when url is readable, so a non-null link always has a url from the
            // response.
            String url = linkJSON.getString("url");
            localImg2.url = url;
            this.link = localImg2;
        }
        JSONObject extJSON = this.getObjectOpt("ext");
        if (extJSON != null) {
            // Only requires the key; it runs after img and link are set, so a throw here leaves
            // them in place.
            extJSON.getString("visible1EventURL");
        }
    } catch (JSONException e) {}
  }
  
  /**
   * Holds the image ext object; its visible1EventURL is set by the enclosing constructor, not
   * here.
   */
  public static final class Ext
    extends JSONDAO
  {
    public String visible1EventURL;
    
    public Ext(JSONObject jsonObject)
    {
      super(jsonObject);
    }
  }
  
  /**
   * Holds the image object; its ext is null unless the image JSON has an ext with
   * visible1EventURL.
   */
  public static final class Img
    extends JSONDAO
  {
    public Ext ext;
    
    public Img(JSONObject jsonObject)
    {
      super(jsonObject);
    }
  }
}
