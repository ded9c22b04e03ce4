/*
 * Builds QuotaHelper objects from eight dependencies: a Context, upselling preferences and config,
 * a quota notification builder, the host API, a tracker, the account manager and an upselling
 * label builder. get resolves each provider and passes the results to newInstance, which calls the
 * QuotaHelper constructor directly. Callers that already hold these objects can use newInstance
 * without any providers. Nothing is cached here, so each get returns a new QuotaHelper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotaHelper_Factory implements Factory<QuotaHelper> {
  /**
   * Providers are kept unresolved until get, so a null one only fails there.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingPreferences> upsellingPreferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  /**
   * HostApi comes from a separate module integrator library package, unlike the other dependencies
   * of this factory.
   */
  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * The label builder is resolved last in get and passed as the final constructor argument.
   */
  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  public QuotaHelper_Factory(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.upsellingPreferencesProvider = upsellingPreferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public QuotaHelper get() {
    // The providers are called left to right in field order. A failing provider stops the rest,
    // and no QuotaHelper is created.
    return newInstance(contextProvider.get(), upsellingPreferencesProvider.get(), upsellingConfigProvider.get(), quotaNotificationBuilderProvider.get(), hostApiProvider.get(), trackerProvider.get(), onlineStorageAccountManagerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and newInstance.
   */
  public static QuotaHelper_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaHelper_Factory(contextProvider, upsellingPreferencesProvider, upsellingConfigProvider, quotaNotificationBuilderProvider, hostApiProvider, trackerProvider, onlineStorageAccountManagerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * This is a positional call, so the eight arguments must stay in the QuotaHelper constructor's
   * parameter order. Any new dependency needs a matching provider field and changes to the
   * constructor, create, get and this method.
   */
  public static QuotaHelper newInstance(Context context,
      UpsellingPreferences upsellingPreferences, UpsellingConfig upsellingConfig,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi hostApi, Tracker tracker,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaHelper(context, upsellingPreferences, upsellingConfig, quotaNotificationBuilder, hostApi, tracker, onlineStorageAccountManager, upsellingLabelBuilder);
  }
}
