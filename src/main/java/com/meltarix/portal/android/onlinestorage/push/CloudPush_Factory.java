/*
 * Assembles a CloudPush from six dependencies: the account manager, the request handler, app
 * settings, push preferences, current time and the host API. The constructor and create only store
 * the six providers, so nothing is resolved until get is called. get asks every provider in turn
 * and forwards the results to newInstance, which calls the CloudPush constructor.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPush_Factory implements Factory<CloudPush> {
  /**
   * Each field holds a provider rather than the dependency itself, so lookups are deferred until
   * get and repeated on every call.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<HostApi> hostApiProvider;

  public CloudPush_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cloudPushRequestHandlerProvider = cloudPushRequestHandlerProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public CloudPush get() {
    // The providers are asked in constructor-parameter order: accounts, request handler, app
    // settings, push preferences, time, host API. If any provider throws, the ones after it are
    // not queried and no CloudPush is created.
    return newInstance(onlineStorageAccountManagerProvider.get(), cloudPushRequestHandlerProvider.get(), appSettingsPreferencesProvider.get(), cloudPushPreferencesProvider.get(), currentTimeProvider.get(), hostApiProvider.get());
  }

  public static CloudPush_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    // Equivalent to the public constructor, and returns a fresh factory on each call, unlike the
    // URN provider factory, which reuses one instance.
    return new CloudPush_Factory(onlineStorageAccountManagerProvider, cloudPushRequestHandlerProvider, appSettingsPreferencesProvider, cloudPushPreferencesProvider, currentTimeProvider, hostApiProvider);
  }

  public static CloudPush newInstance(OnlineStorageAccountManager onlineStorageAccountManager,
      CloudPushRequestHandler cloudPushRequestHandler,
      AppSettingsPreferences appSettingsPreferences, CloudPushPreferences cloudPushPreferences,
      CurrentTime currentTime, HostApi hostApi) {
    // All six parameter types are distinct, so a call that passes arguments in the wrong order
    // fails to compile rather than wiring the wrong object into CloudPush.
    return new CloudPush(onlineStorageAccountManager, cloudPushRequestHandler, appSettingsPreferences, cloudPushPreferences, currentTime, hostApi);
  }
}
