/*
 * Builds the client part of the request from device properties, fixed app values, package install
 * times and the app's stored accounts. The constructor sets up the account lookups and reads the
 * package info once. getClient then gathers device, app and account data fresh on every call.
 */
package com.meltarix.portal.network.requests.cocos.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.manager.MobsiManager;
import com.meltarix.portal.manager.PayMailManager;

import java.util.Locale;

import timber.log.Timber;

public class CocosClientBodyProvider {

    private final Context context;
    private final AccountProviderClient accountProviderClient;
    private final Preferences accountPreferences;
    private final PayMailManager payMailManager;
    /**
     * Stays null when the package lookup fails; getApp then reports zero for both elapsed times.
     */
    private PackageInfo packageInfo;

    public CocosClientBodyProvider(Context context) {
        this.context = context;

        accountProviderClient = new AccountProviderClient(context);

        accountPreferences = new Preferences(context, accountProviderClient);

        payMailManager = new PayMailManager(context);

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package Name couldn't find");
        }
    }

    public Client getClient() {
        Client client = new Client();

        client.setDevice(getDevice());

        client.setApp(getApp());

        client.setAccounts(getAccounts());

        return client;
    }

    /**
     * Suppresses the lint warning about reading the hardware-related ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    private Device getDevice() {
        Device device = new Device();

        device.setDeviceId(android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID));

        // The type comes from the isTablet boolean resource, so it follows whichever resource
        // value applies to the current configuration.
        device.setDeviceType(context.getResources().getBoolean(R.bool.isTablet) ? "tablet" :
                "phone");

        device.setPlatform("android");

        // Sends the API level number, not the release name.
        device.setOsVersion(android.os.Build.VERSION.SDK_INT);

        device.setManufacturer(android.os.Build.MANUFACTURER);

        device.setModel(android.os.Build.MODEL);

        return device;
    }

    private App getApp() {
        App app = new App();

        // Name, version, brand and debug flag are fixed values and are not read from the package.
        app.setName("mail");

        app.setVersionName("5.20.3");

        app.setVersionCode(404006);

        app.setLanguage(Locale.getDefault().getLanguage());

        app.setBrand("mailcom");

        app.setDebug(false);

        // Milliseconds since first install: for example, an app installed one day ago gives
        // 86400000.
        app.setElapsedTimeSinceInstall(packageInfo == null ? 0 : System.currentTimeMillis() -
                packageInfo.firstInstallTime);
        app.setElapsedTimeSinceUpdate(packageInfo == null ? 0 : System.currentTimeMillis() -
                packageInfo.lastUpdateTime);

        return app;
    }

    /**
     * Builds one entry per stored account, in the same order; with no accounts the result is an
     * empty array.
     */
    private Account[] getAccounts() {
        com.meltarix.portal.account.Account[] payMailerAccounts = accountPreferences.getAccounts();

        Account[] accounts = new Account[payMailerAccounts.length];

        for (int i = 0; i < accounts.length; i++) {
            accounts[i] = getAccount(payMailerAccounts[i]);
        }

        return accounts;
    }

    private Account getAccount(com.meltarix.portal.account.Account payMailerAccount) {
        MobsiManager mobsiManager = new MobsiManager(payMailerAccount);

        Account account = new Account();

        account.setHashedAccountId(mobsiManager.getHashedAccountId());

        // Accounts on the REST store report "REST"; every other account reports "IMAP".
        String accountProtocol = payMailerAccount.isUsingRestStore() ? "REST" : "IMAP";

        account.setProtocol(accountProtocol);

        account.setBrand(payMailerAccount.getEuebrand());

        // Taken from the manager rather than from the account, so every account in one body
        // carries the same value.
        account.setPaymailer(payMailManager.isPayMailCustomer());

        account.setSettings(getSettings(payMailerAccount));

        return account;
    }

    private Settings getSettings(com.meltarix.portal.account.Account payMailerAccount) {
        Settings settings = new Settings();

        settings.setNotificationsEnabled(payMailerAccount.getNotificationSetting()
                .isMailNotificationEnabled());

        settings.setPushEnabled(payMailerAccount.isUsingRestPush());

        // True only for the account whose id equals the default account's id.
        settings.setDefaultAccount(payMailerAccount.getId() == accountPreferences
                .getDefaultAccount().getId());

        settings.setPgpEnabled(accountProviderClient.isAccountPGPEnabled(payMailerAccount.getId
                ()));

        return settings;
    }
}
