/*
 * Maps an AdPlacementLocation to an AdPlacement, which holds the ad unit id, a probability, the
 * network type and the banner size. A static table links locations to string resource ids, and
 * getAdPlacement resolves that id through the Context before picking the placement shape by
 * location kind. Mail-list banners and the mail-list interstitial get DoubleClick placements with
 * the message-list probability from AdvertisementConfigBlock. Every other location gets an Adition
 * medium rectangle with probability 0 and the ADITION_MAILLIST_INTERSTITIAL_ID constant, and the
 * id it resolved is discarded.
 */
package com.meltarix.portal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.Reusable;

import java.util.HashMap;

import org.apache.commons.collections4.MapUtils;

@Reusable
public class AdPlacementProvider {

    public static final String ADITION_MAILLIST_INTERSTITIAL_ID = "";
    /**
     * The static block fills this once, and after that it is only read. Locations with no entry
     * fall back to the default ad id in getAdUnitId.
     */
    private static final HashMap<AdPlacementLocation, Integer> map;

    private final Context context;
    private final AdvertisementConfigBlock advertisementConfigBlock;

    static {

        map = new HashMap<>();
        map.put(AdPlacementLocation.MAILLIST_SENT_FOLDER, R.string.dfp_ad_id_send_folder);
        map.put(AdPlacementLocation.MAILLIST_DRAFTS_FOLDER, R.string.dfp_ad_id_drafts_folder);
        map.put(AdPlacementLocation.MAILLIST_FAVORITES_FOLDER, R.string.dfp_ad_id_favorites_folder);
        map.put(AdPlacementLocation.MAILLIST_OUTBOX_FOLDER, R.string.dfp_ad_id_outbox_folder);
        map.put(AdPlacementLocation.MAILLIST_SPAM_FOLDER, R.string.dfp_ad_id_spam_folder);
        map.put(AdPlacementLocation.MAILLIST_USER_GENERATED_FOLDER, R.string.dfp_ad_id_user_generated_folder);
        map.put(AdPlacementLocation.MAILLIST_TRASH_FOLDER, R.string.dfp_ad_id_trash_folder);
        // The unified mail list uses the generic folder id, not a folder-specific one.
        map.put(AdPlacementLocation.MAILLIST_UNIFIED, R.string.dfp_ad_id_folder_default);
        map.put(AdPlacementLocation.MAILLIST_INBOX_FOLDER, R.string.dfp_ad_id_inbox_folder);
        // The interstitial takes its unit id from this table in the same way as the folder
        // banners.
        map.put(AdPlacementLocation.MAILLIST_INTERSTITIAL, R.string.dfp_interstitial_id);
    }

    public AdPlacementProvider(Context context, AdvertisementConfigBlock advertisementConfigBlock) {
        this.context = context;
        this.advertisementConfigBlock = advertisementConfigBlock;
    }

    /**
     * getAdUnitId runs first for every location, so the resource lookup happens even when the
     * Adition branch ignores its result.
     */
    public AdPlacement getAdPlacement(AdPlacementLocation location) {
        String adUnitId = getAdUnitId(location);

        if (location.isMailListBanner()) {
            return new AdPlacement(adUnitId, advertisementConfigBlock.getMessageListProbability(),
                    AdNetworkType.DOUBLECLICK, AdSize.SMART_BANNER);
        }

        // Same network and probability as the banners, but FULL_BANNER instead of SMART_BANNER.
        if (location == AdPlacementLocation.MAILLIST_INTERSTITIAL) {
            return new AdPlacement(adUnitId, advertisementConfigBlock.getMessageListProbability(),
                    AdNetworkType.DOUBLECLICK, AdSize.FULL_BANNER);
        }

        return new AdPlacement(ADITION_MAILLIST_INTERSTITIAL_ID, 0, AdNetworkType.ADITION, AdSize.MEDIUM_RECTANGLE);
    }

    private String getAdUnitId(AdPlacementLocation location) {
        // If the location has no entry, or its value is null, this yields
        // R.string.dfp_ad_id_default instead of failing. For example, any location not put into
        // the table above resolves to the default id.
        int resId = MapUtils.getInteger(map, location, R.string.dfp_ad_id_default);
        return context.getString(resId);
    }
}
