/*
 * Supplies a CocosPCLConfiguration by collecting a Context, the OnlineStorageAccountManager,
 * PackageInformation, DeveloperPreferences and AppSettingsPreferences from five providers and
 * passing them to ApplicationModule.pclConfiguration. create() wires the factory from the module
 * and providers. The static pclConfiguration() performs the module call and null check for callers
 * that already hold the five values.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped, and the factory keeps no instance, so
 * every get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_PclConfigurationFactory implements Factory<CocosPCLConfiguration> {
  /**
   * Module instance whose pclConfiguration method does the actual building. It is held for the
   * factory's whole lifetime and shared by every get().
   */
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public ApplicationModule_PclConfigurationFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CocosPCLConfiguration get() {
    // All five providers are resolved left to right before the module call. Each get() therefore
    // pulls a value from every provider, even one the configuration might not use.
    return pclConfiguration(module, contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), developerPreferencesProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static ApplicationModule_PclConfigurationFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ApplicationModule_PclConfigurationFactory(module, contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, developerPreferencesProvider, appSettingsPreferencesProvider);
  }

  public static CocosPCLConfiguration pclConfiguration(ApplicationModule instance, Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, DeveloperPreferences developerPreferences,
      AppSettingsPreferences appSettingsPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches code asking for CocosPCLConfiguration.
    return Preconditions.checkNotNullFromProvides(instance.pclConfiguration(context, onlineStorageAccountManager, packageInformation, developerPreferences, appSettingsPreferences));
  }
}
