/*
 * Assembles an ApplyAppSettingsCommandProvider on request for the dependency graph. The
 * constructor only stores ten dependency sources, and nothing is resolved until get(). That method
 * pulls one value from each source in a fixed order and adds a newly made CurrentTime. Six sources
 * are concrete *_Factory classes called directly and the other four are generic Provider
 * instances, so whether values are shared between calls is decided by those sources, not here.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplyAppSettingsCommandProvider_Factory implements Factory<ApplyAppSettingsCommandProvider> {
    public final Provider<Context> contextProvider;

    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    /**
     * Held as the concrete factory type rather than a Provider, so its get() is called directly.
     * The same holds for the other *_Factory fields; DeveloperPreferences_Factory, for example,
     * builds a fresh object on every call.
     */
    public final PackageInformation_Factory packageInformationProvider;

    public final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    public final RegistrationConfig_Factory registrationConfigProvider;

    public final UpsellingConfig_Factory upsellingConfigProvider;

    public final AttentionMessagesManager_Factory attentionMessagesManagerProvider;

    public final DeveloperPreferences_Factory developerPreferencesProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final AppSettingsPreferences_Factory appSettingsPreferencesProvider;

    /**
     * Stores the sources without checking them. A null source is only noticed when get()
     * dereferences it and throws NullPointerException.
     */
    public ApplyAppSettingsCommandProvider_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, PackageInformation_Factory packageInformationProvider, Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider, RegistrationConfig_Factory registrationConfigProvider, UpsellingConfig_Factory upsellingConfigProvider, AttentionMessagesManager_Factory attentionMessagesManagerProvider, DeveloperPreferences_Factory developerPreferencesProvider, Provider<OkHttpClient> okHttpClientProvider, AppSettingsPreferences_Factory appSettingsPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.packageInformationProvider = packageInformationProvider;
        this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
        this.registrationConfigProvider = registrationConfigProvider;
        this.upsellingConfigProvider = upsellingConfigProvider;
        this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
        this.developerPreferencesProvider = developerPreferencesProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    }

    @Override
    public ApplyAppSettingsCommandProvider get() {
        // Each get() call returns a new instance and queries all ten sources again. The arguments
        // are positional and must match the constructor's parameter order. CurrentTime is created
        // with new here, so it never comes from the graph and cannot be replaced through it.
        return new ApplyAppSettingsCommandProvider(
                this.contextProvider.get(),
                this.onlineStorageAccountManagerProvider.get(),
                this.packageInformationProvider.get(),
                this.autoBackupAdvertisingProvider.get(),
                this.registrationConfigProvider.get(),
                this.upsellingConfigProvider.get(),
                this.attentionMessagesManagerProvider.get(),
                this.developerPreferencesProvider.get(),
                this.okHttpClientProvider.get(),
                this.appSettingsPreferencesProvider.get(),
                new CurrentTime());
    }
}
