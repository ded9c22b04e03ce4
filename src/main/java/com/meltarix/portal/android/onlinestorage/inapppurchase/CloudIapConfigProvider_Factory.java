/*
 * Builds a CloudIapConfigProvider from four providers. get() fetches the context, account manager,
 * package information and app-settings preferences, in that order, and hands them to newInstance.
 * The empty ScopeMetadata means no scope applies, and newInstance always uses new, so each get()
 * yields a separate object.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudIapConfigProvider_Factory implements Factory<CloudIapConfigProvider> {
  /**
   * Only providers are kept, so nothing is resolved until get() is called, and every call resolves
   * all four again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public CloudIapConfigProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * If one provider throws, the providers after it are not called and no instance is created.
   */
  @Override
  public CloudIapConfigProvider get() {
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static CloudIapConfigProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudIapConfigProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, appSettingsPreferencesProvider);
  }

  /**
   * Being static, this lets a caller that already has the four objects build the config provider
   * directly; the values are passed through without checks.
   */
  public static CloudIapConfigProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, AppSettingsPreferences appSettingsPreferences) {
    return new CloudIapConfigProvider(context, onlineStorageAccountManager, packageInformation, appSettingsPreferences);
  }
}
