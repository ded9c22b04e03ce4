/*
 * Reads feature switches and limits from the private shared preferences file
 * ForceUpdateLibTools.AppSpecificConfig, and falls back to fixed defaults when a key is absent.
 * Every typed helper looks up the application context through ComponentProvider on each call, so
 * the class holds no state of its own. Four accessors are instance methods reached through an
 * injected ConfigHandler, and the rest are static. News availability combines a config switch with
 * a check of the stored accounts.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport;
import com.meltarix.portal.cocosconfig.cloudname.CloudNameConfigVariant;
import com.meltarix.portal.injection.ComponentProvider;

import dagger.Reusable;

import timber.log.Timber;

@Reusable
public class ConfigHandler {

    /**
     * All four typed getters read the same file and return the default only when the key is
     * missing. A key stored under another type makes Android's getter throw ClassCastException.
     */
    private static String getString(final String key, final String defaultValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    private static int getInt(final String key, final int defaultValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    private static long getLong(final String key, final long defaultValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    private static boolean getBoolean(final String key, final boolean defaultValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean isInboxAdEnabled() {
        return getBoolean("nma.messagelist.enabled", false);
    }
    public long getNextConfigCheckTime() {
        return getLong("recheckConfigTime", 0);
    }

    public String getRegistrationUrl(Context context) {
        // A stored URL wins. Otherwise the loginRegisterUrl string resource, read from the passed
        // context, is used.
        return getString("classical_registration.url", context.getString(R.string.loginRegisterUrl));
    }

    public boolean isInterstitialEnabled() {
        return getBoolean("adition.interstitial.messagelist.enabled", false);
    }

    public static int getInterstitialFrequency() {
        return getInt("adition.interstitial.messagelist.frequency", 2);
    }

    public int getInterstitialFrequencyPeriod() {
        return getInt("adition.interstitial.messagelist.frequency.period", 168);
    }

    public static boolean isInterceptionEnabled() {
        return getBoolean("interceptions.enabled", false);
    }

    /**
     * Any account flagged as DACH gives true. With no accounts, the isDachLocation resource
     * decides. With accounts but none flagged, the result is false even if the resource is true.
     * Example: for two accounts where only the second is flagged, the loop breaks at the second
     * and returns true.
     */
    private static boolean isDachUser() {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        Account[] accounts = ComponentProvider.getApplicationComponent().getPreferences().getAccounts();

        // Without accounts, fall back to the device location resource
        boolean isDach = accounts.length == 0 && context.getResources().getBoolean(R.bool.isDachLocation);
        for (Account account: accounts) {
            if (account.isDach()) {
                isDach = true;
                break;
            }
        }
        return isDach;
    }

    public static boolean isNewsEnabled() {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        // The config key overrides the bundled magazin_enabled default. Both values are computed
        // before they are combined, so both get logged. Example: flag true with no DACH account
        // gives false.
        boolean newsEnabledInConfig = getBoolean("magazine.enabled", context.getResources().getBoolean(R.bool.magazin_enabled));
        boolean isDachUser = isDachUser();
        Timber.d("isNewsEnabled + isDachUser: %s", isDachUser);
        Timber.d("isNewsEnabled + enabledInConfig: %s", newsEnabledInConfig);
        return isDachUser && newsEnabledInConfig;
    }

    public static boolean isCloudEnabled() {
        // Unlike the other switches, cloud defaults to enabled when the key is absent.
        return getBoolean("cloud.enabled", true);
    }

    @ExcludeFromJacocoGeneratedReport
    public static CloudNameConfigVariant getCloudNameConfig() {
        return ComponentProvider.getApplicationComponent().
                getCloudNameABTestStore().getCloudNameVariantBlocking();
    }

    public static int getInterceptionFrequencyCap() {
        return getInt("interceptions.frequency.cap", 24);
    }
}
