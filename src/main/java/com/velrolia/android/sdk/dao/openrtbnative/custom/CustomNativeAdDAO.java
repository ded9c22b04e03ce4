/*
 * Builds a native ad from a full banner object. The superclass keeps only its body sub-object, so
 * json, getJson and every Opt lookup read the body, while completeBannerJson keeps the whole
 * banner. The name, click URL and size come from the outer object. Assets, link, event trackers
 * and ext come from the body. Each asset is added to assets, and its link URL and visibility
 * tracking URL are mapped by asset id. A failing read ends parsing silently and leaves the
 * remaining fields unset.
 */
package com.velrolia.android.sdk.dao.openrtbnative.custom;

import com.velrolia.android.sdk.dao.AdContainer;
import com.velrolia.android.sdk.dao.JSONDAO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomNativeAdDAO
  extends JSONDAO
  implements AdContainer
{
  public String bannerName;
  public ArrayList assets;
  public HashMap<String, String> clickURLs;
  public String clickURL;
  public JSONObject ext;
  public ArrayList eventTrackers;
  /**
   * Starts at -1 and stays -1 when an earlier read fails, for example a missing click_url.
   */
  public int height = -1;
  public JSONObject completeBannerJson;
  public HashMap<String, String> trackingURLs;
  public int width = -1;
  
  public CustomNativeAdDAO(JSONObject completeBannerJson) throws JSONException {
    // This read is outside the try, so a banner without a body object throws out of the
    // constructor.
    super(completeBannerJson.getJSONObject("body"));

    try {
      this.completeBannerJson = completeBannerJson;
      bannerName = completeBannerJson.getString("ad_name");
      // Read only so that a missing ad_type throws and stops parsing here, leaving clickURL and
      // the size fields unset.
      completeBannerJson.getString("ad_type");
      clickURL =  completeBannerJson.getString("click_url");
      width = completeBannerJson.getInt("width");
      height = completeBannerJson.getInt("height");

      // the following lookups on the body only check the keys; values are not stored
      this.getStringOpt("ver");
      assets = new ArrayList();
      clickURLs = new HashMap();
      trackingURLs = new HashMap();
      JSONArray assetsArr = this.getArrayOpt("assets");
      if (assetsArr != null) {
          JSONArray assetsJSONArray = assetsArr;
          for (int i = 0; i < assetsJSONArray.length(); i++) {
              JSONObject assetJSON = assetsJSONArray.getJSONObject(i);
              CustomNativeAssetDAO asset = new CustomNativeAssetDAO(assetJSON);
              String assetId = asset.id;
              assets.add(asset);
              // Assets without a link or image ext map their id to null; duplicate ids keep both
              // assets in the list, but the later one's URLs replace the earlier ones in both
              // maps.
              this.clickURLs.put(assetId, asset.link != null ? asset.link.url : null);
              this.trackingURLs.put(assetId, asset.img != null && asset.img.ext != null ? asset.img.ext.visible1EventURL : null);
          }
      }
      // A body without link, or a link without url, throws here, so assets are filled but
      // eventTrackers and ext stay null.
      JSONObject link = json.getJSONObject("link");
      link.getString("url");
      eventTrackers = new ArrayList();
      JSONArray eventtrackersJSONArray = this.getArrayOpt("eventtrackers");
      if (eventtrackersJSONArray != null) {
          for (int i = 0; i < eventtrackersJSONArray.length(); i++) {
              CustomNativeEventTrackerDAO eventTracker = new CustomNativeEventTrackerDAO(eventtrackersJSONArray.getJSONObject(i));
              eventTrackers.add(eventTracker);
          }
      }
      this.getStringOpt("privacy");
      // Read last, so a missing ext leaves only this field null.
      ext = json.getJSONObject("ext");
    } catch (JSONException ignored) {}
  }
  
  public final int getHeight() {
      return height;
  }
  
  /**
   * Returns the body object, not the full banner.
   */
  public final JSONObject getJson() {
      return json;
  }
  
  public final String getClickURL() {
      return clickURL;
  }
  
  public final int getWidth() {
      return width;
  }
  
  public final AdContainer.ViewType getViewType() {
      return AdContainer.ViewType.CUSTOM_NATIVE;
  }
}
