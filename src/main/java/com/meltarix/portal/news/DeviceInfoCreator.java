/*
 * Assembles a JSON string describing the device, app and user for the news tab. The constructor
 * reads display metrics once and builds a DeviceTargetingHelper from the application and the
 * connectivity wrapper. getDeviceInfosForNewsTab then fills a fresh JSONObject with platform,
 * build, network, screen, orientation, paid-or-free level, hashed account ids and the advertising
 * id, and returns its serialized text.
 */
package com.meltarix.portal.news;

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

public class DeviceInfoCreator {

    private static final String HASHED_ACCOUNT_IDS = "hids";
    private static final String APILEVEL_INFO = "apilevel";
    private static final String NET_INFO = "net";
    private static final String APPVERS_INFO = "appvers";
    private static final String SCREENSIZEWIDTH_INFO = "screensizewidth";
    private static final String SCREENSIZEHEIGHT_INFO = "screensizeheight";
    private static final String PLATFORM_INFO = "d";
    private static final String DEVICE_INFO = "hw";
    private static final String ORIENTATION_INFO = "orientation";
    private static final String USERLEVEL_INFO = "userlevel";
    private static final String USER_LEVEL_INFO_FREE = "free";
    private static final String USER_LEVEL_INFO_PAY = "pay";
    private static final String PLATFORM_VALUE = "android";

    private static final String DEVICE_AD_ID = "device-idfa";

    private DeviceTargetingHelper deviceTargetingHelper;
    private DisplayMetrics metrics;
    private ApplicationComponent applicationComponent;
    private MailApplication mailApplication;

    public DeviceInfoCreator(MailApplication mailApplication, ConnectivityManagerWrapper connectivityManagerWrapper) {
        metrics = mailApplication.getResources().getDisplayMetrics();
        deviceTargetingHelper = new DeviceTargetingHelper(mailApplication, connectivityManagerWrapper);
        // Fetched once here and reused on every call for both the pay-mail manager and the account
        // preferences.
        applicationComponent = ComponentProvider.getApplicationComponent();
        this.mailApplication = mailApplication;
    }

    public String getDeviceInfosForNewsTab() {
        JSONObject deviceInfo = new JSONObject();
        // Read before the try block; true maps to "pay" and false to "free" under the userlevel
        // key.
        boolean isAdFreeCustomer = applicationComponent.getPayMailManager().isAdFreeCustomer();

        try {
            deviceInfo.put(APILEVEL_INFO, Build.VERSION.SDK_INT);
            deviceInfo.put(APPVERS_INFO, "8.8.0");
            deviceInfo.put(NET_INFO, deviceTargetingHelper.getActiveNetworkName());
            // Width and height are stored as strings, so a 1080-pixel width becomes "1080",
            // whereas the API level is stored as a number.
            deviceInfo.put(SCREENSIZEWIDTH_INFO, String.valueOf(metrics.widthPixels));
            deviceInfo.put(SCREENSIZEHEIGHT_INFO, String.valueOf(metrics.heightPixels));
            deviceInfo.put(PLATFORM_INFO, PLATFORM_VALUE);
            deviceInfo.put(DEVICE_INFO, Build.DEVICE + " " + Build.MODEL + " " + Build.PRODUCT);
            deviceInfo.put(ORIENTATION_INFO, deviceTargetingHelper.getOrientation());
            deviceInfo.put(USERLEVEL_INFO, isAdFreeCustomer ? USER_LEVEL_INFO_PAY : USER_LEVEL_INFO_FREE);
            deviceInfo.put(HASHED_ACCOUNT_IDS,new JSONArray(getHashedAccountIds()));
            // org.json's put removes the key when the value is null, so a null advertising id
            // leaves device-idfa out instead of writing a null.
            deviceInfo.put(DEVICE_AD_ID,mailApplication.getAdvertisingId());
        } catch (JSONException e) {
            Timber.e(e,"Error creating device info json");
        }
        Timber.v("Generated device infos: %s",deviceInfo.toString());
        return deviceInfo.toString();
    }

    /**
     * Keeps the order in which the preferences return the accounts; with no accounts the list is
     * empty and hids becomes an empty JSON array.
     */
    private List<String> getHashedAccountIds() {
        List<String> hashedIds = new ArrayList<>();
        Account[] accounts = applicationComponent.getPreferences().getAccounts();

        for (Account account: accounts){
            hashedIds.add(account.getHashedAccountId());
        }

        return hashedIds;
    }
}
