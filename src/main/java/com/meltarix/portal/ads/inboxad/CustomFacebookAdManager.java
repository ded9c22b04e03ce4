/*
 * Keeps a pool of native ads for one placement, loaded together and handed out in rotation.
 * loadAds replaces the pool with capacity new NativeAd instances whose loading is started but not
 * awaited, so atLeastOneAdLoaded is how callers check readiness. nextNativeAd cycles through the
 * pool and getNativeAd finds one by id; until loadAds runs the pool is empty and both return null.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomFacebookAdManager {

    private final List<NativeAd> listOfAds;
    private final Context context;
    private final String placementId;
    private final int capacity;
    private int currentPointerToList = 0;

    public CustomFacebookAdManager(Context context, String placementId, int numberOfAdsToCache) {
        this.context = context;
        this.placementId = placementId;
        // Capacity is never below two: a request for 0 or 1 ads still caches two, while 5 stays 5.
        this.capacity = Math.max(2, numberOfAdsToCache);

        this.listOfAds = new ArrayList<>(numberOfAdsToCache);
        AdSettings.addTestDevice("98548789-074b-4312-909e-dddfda4834e7");
        AdSettings.addTestDevice("f7514141-a415-465f-b4b0-d273fefab249");
        AdSettings.addTestDevice("4bf81b11-2f40-4e42-bf71-65080cbf0dd9");
    }

    void loadAds() {
        Timber.d("lets load some ads");
        // Clearing first makes a repeated call replace the pool rather than grow it.
        listOfAds.clear();
        for (int i = 0; i < capacity; i++) {
            final NativeAd nativeAd = new NativeAd(context, placementId);
            // loadAd only starts loading, so each ad is added to the pool whether or not it later
            // loads.
            nativeAd.loadAd();
            listOfAds.add(nativeAd);
        }
    }


    public NativeAd nextNativeAd() {
        if (listOfAds.size() == 0) {
            return null;
        }
        // The pointer advances on every call and the modulo keeps the index in range: with two
        // ads, calls return index 0, 1, 0, 1. loadAds does not reset the pointer.
        return listOfAds.get((currentPointerToList++) % listOfAds.size());
    }

    /**
     * Returns true at the first loaded ad and false for an empty pool.
     */
    boolean atLeastOneAdLoaded() {
        for (final NativeAd nativeAd : listOfAds) {
            if (nativeAd.isAdLoaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search by comparing each ad's id with uuid; a null uuid or no match gives null.
     */
    public NativeAd getNativeAd(final String uuid) {
        if (uuid != null) {
            for (NativeAd listOfAd : listOfAds) {
                if (StringUtils.areEqual(listOfAd.getId(), uuid)) {
                    return listOfAd;
                }
            }
        }

        return null;
    }
}
