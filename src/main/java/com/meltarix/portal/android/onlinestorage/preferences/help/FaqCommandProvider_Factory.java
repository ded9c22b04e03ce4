/*
 * supplies FaqCommandProvider instances for dependency injection. get pulls one value from each of
 * seven sources and passes them to the constructor in declaration order. Four of these are held as
 * concrete factories rather than generic providers, which works because Dagger's Factory is itself
 * a Provider. FaqConfig_Factory, for one, builds a new FaqConfig on every call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * builds FaqCommandProvider class
 */
public final class FaqCommandProvider_Factory implements Factory<FaqCommandProvider> {
    public final Provider<Context> contextProvider;
    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;
    public final PackageInformation_Factory packageInformationProvider;
    public final FaqConfig_Factory faqConfigProvider;
    public final DeveloperPreferences_Factory developerPreferencesProvider;
    public final Provider<OkHttpClient> okhttpClientProvider;
    public final AppSettingsPreferences_Factory appSettingsPreferencesProvider;

    public FaqCommandProvider_Factory(
            Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            PackageInformation_Factory packageInformationProvider, FaqConfig_Factory faqConfigProvider,
            DeveloperPreferences_Factory developerPreferencesProvider, Provider<OkHttpClient> okhttpClientProvider,
            AppSettingsPreferences_Factory appSettingsPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.packageInformationProvider = packageInformationProvider;
        this.faqConfigProvider = faqConfigProvider;
        this.developerPreferencesProvider = developerPreferencesProvider;
        this.okhttpClientProvider = okhttpClientProvider;
        this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    }

    @Override
    public FaqCommandProvider get() {
        // each call creates a new FaqCommandProvider and asks every source again, so nothing is
        // shared across calls unless a provider keeps its own value; the cast narrows the
        // factory's result to the constructor's parameter type and would throw ClassCastException
        // for any other type.
        return new FaqCommandProvider(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), faqConfigProvider.get(), developerPreferencesProvider.get(), okhttpClientProvider.get(), (AppSettingsPreferences) appSettingsPreferencesProvider.get());
    }
}
