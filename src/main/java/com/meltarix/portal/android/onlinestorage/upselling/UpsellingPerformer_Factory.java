/*
 * Supplies UpsellingPerformer instances to Dagger's object graph. The constructor keeps the seven
 * Providers. Each call to get() asks every Provider for a current value and passes the results to
 * the UpsellingPerformer constructor through newInstance. Nothing is cached here, so every get()
 * builds a new performer; separate performers share a dependency only when its Provider hands out
 * a shared object. create() builds the factory from Providers, and newInstance() builds a
 * performer from values a caller already holds, without going through get().
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier metadata records the StandardHttpClient qualifier used on one of the injected
 * dependencies. The empty ScopeMetadata means no scope is attached to UpsellingPerformer here.
 */
@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@ScopeMetadata
public final class UpsellingPerformer_Factory implements Factory<UpsellingPerformer> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OTTJumpHandler> ottJumpHandlerProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<Tracker> trackerProvider;

  public UpsellingPerformer_Factory(Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<UpsellingConfig> upsellingConfigProvider, Provider<Tracker> trackerProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.ottJumpHandlerProvider = ottJumpHandlerProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UpsellingPerformer get() {
    // The Providers are queried in constructor-parameter order. If one of them throws,
    // construction stops before any UpsellingPerformer exists. A null returned by a Provider is
    // passed to the constructor as is.
    return newInstance(customTabsLauncherProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get(), contextProvider.get(), ottJumpHandlerProvider.get(), upsellingConfigProvider.get(), trackerProvider.get());
  }

  public static UpsellingPerformer_Factory create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<UpsellingConfig> upsellingConfigProvider, Provider<Tracker> trackerProvider) {
    // Returns a new factory on each call. It holds the Providers, not their values, so nothing is
    // resolved until get() runs.
    return new UpsellingPerformer_Factory(customTabsLauncherProvider, onlineStorageAccountManagerProvider, okHttpClientProvider, contextProvider, ottJumpHandlerProvider, upsellingConfigProvider, trackerProvider);
  }

  public static UpsellingPerformer newInstance(CustomTabsLauncher customTabsLauncher,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient,
      Context context, OTTJumpHandler ottJumpHandler, UpsellingConfig upsellingConfig,
      Tracker tracker) {
    // Builds the performer straight from resolved values and bypasses the Providers. The argument
    // order must match the UpsellingPerformer constructor exactly, so reordering here also means
    // reordering the call in get().
    return new UpsellingPerformer(customTabsLauncher, onlineStorageAccountManager, okHttpClient, context, ottJumpHandler, upsellingConfig, tracker);
  }
}
