/*
 * Builds a JSON string of device and user attributes for the magazine: API level, app version,
 * network name, screen pixels, hardware names, orientation, paid or free status, hashed account
 * ids and advertising id. The constructor captures display metrics and a targeting helper once.
 * Each getDeviceInfosForMagazine call reads the network, orientation, pay status and accounts
 * fresh. Errors while filling the object are logged, not thrown.
 */
package com.meltarix.portal.magazine;

import android.os.Build;
import android.util.DisplayMetrics;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Collect infos about magazine relevant device information.
 */
public class DeviceInfoCreator {
    private static final String APPVERS_INFO = "appvers";
    private static final String APILEVEL_INFO = "apilevel";
    private static final String NET_INFO = "net";
    private static final String SCREENSIZEWIDTH_INFO = "screensizewidth";
    private static final String SCREENSIZEHEIGHT_INFO = "screensizeheight";
    private static final String PLATFORM_INFO = "d";
    private static final String ORIENTATION_INFO = "orientation";
    private static final String PLATFORM_VALUE = "android";
    private static final String DEVICE_INFO = "hw";
    private static final String USER_LEVEL_INFO_PAY = "pay";
    private static final String USER_LEVEL_INFO_FREE = "free";
    private static final String USERLEVEL_INFO = "userlevel";
    private static final String HASHED_ACCOUNT_IDS = "hids";
    private static final String DEVICE_AD_ID = "device-idfa";

    private final ApplicationComponent applicationComponent;
    private final MailApplication mailApplication;
    private final DisplayMetrics metrics;
    private final DeviceTargetingHelper deviceTargetingHelper;

    /**
     * Create a device information creator
     *
     * @param mailApplication the mail application
     * @param cmw             the connectivity manager wrapper
     */
    public DeviceInfoCreator(MailApplication mailApplication, ConnectivityManagerWrapper cmw) {
        this.metrics = mailApplication.getResources().getDisplayMetrics();
        this.deviceTargetingHelper = new DeviceTargetingHelper(mailApplication, cmw);
        // The component is resolved through the static ComponentProvider, so the application
        // component must exist before this object is built.
        this.applicationComponent = ComponentProvider.getApplicationComponent();
        this.mailApplication = mailApplication;
    }

    /**
     * Gathers all device info for the magazine.
     *
     * @return every - as of yet - existing magazine device info.
     */
    public String getDeviceInfosForMagazine() {
        final JSONObject deviceInfo = new JSONObject();
        // This is read before the try block and decides the userlevel value: pay for ad-free
        // customers and free otherwise.
        final boolean adFreeCustomer = applicationComponent.getPayMailManager().isAdFreeCustomer();
        try {
            deviceInfo.put(APILEVEL_INFO, Build.VERSION.SDK_INT);
            deviceInfo.put(APPVERS_INFO, "7.11.2");
            deviceInfo.put(NET_INFO, deviceTargetingHelper.getActiveNetworkName());
            // Width and height are stored as strings, unlike the numeric apilevel.
            deviceInfo.put(SCREENSIZEWIDTH_INFO, String.valueOf(metrics.widthPixels));
            deviceInfo.put(SCREENSIZEHEIGHT_INFO, String.valueOf(metrics.heightPixels));
            deviceInfo.put(PLATFORM_INFO, PLATFORM_VALUE);
            // Joins three Build fields with single spaces, in the order device, model, product.
            deviceInfo.put(DEVICE_INFO, Build.DEVICE + " " + Build.MODEL + " " + Build.PRODUCT);
            deviceInfo.put(ORIENTATION_INFO, deviceTargetingHelper.getOrientation());
            deviceInfo.put(USERLEVEL_INFO, adFreeCustomer ? USER_LEVEL_INFO_PAY : USER_LEVEL_INFO_FREE);

            // The hashes go in as a JSON array in account order, and with no accounts the array is
            // empty rather than omitted.
            deviceInfo.put(HASHED_ACCOUNT_IDS, new JSONArray(getHashedAccountIds()));

            // With org.json, putting a null value removes the key, so a missing advertising id
            // leaves device-idfa out of the result.
            deviceInfo.put(DEVICE_AD_ID, mailApplication.getAdvertisingId());
        } catch (JSONException e) {
            // A put that throws skips the remaining puts, but the keys already added are still
            // logged and returned.
            Timber.e(e, "Error creating device info json");
        }
        Timber.v("Generated device infos: %s", deviceInfo.toString());
        return deviceInfo.toString();
    }

    /**
     * Reads the accounts from Preferences on each call and adds one entry per account, taken from
     * getHashedAccountId.
     */
    private List<String> getHashedAccountIds() {
        List<String> hids = new ArrayList<>();
        Account[] accounts = applicationComponent.getPreferences().getAccounts();
        for (Account account : accounts) {
            hids.add(account.getHashedAccountId());
        }
        return hids;
    }
}
