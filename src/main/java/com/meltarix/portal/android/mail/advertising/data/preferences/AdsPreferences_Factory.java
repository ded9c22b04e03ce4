/*
 * Builds AdsPreferences from a context, remote configs, an ad dependency provider and a time
 * retriever. Three of these are resolved eagerly in get(), while remote configs is handed over as
 * a lazy handle, so the repository is requested only when the preferences object first needs it.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsPreferences_Factory implements Factory<AdsPreferences> {
  public final Provider<Context> contextProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public AdsPreferences_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<AdDependencyProvider> adDependencyProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final AdsPreferences get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once and caches the
    // result; because a new Lazy is made per get(), two AdsPreferences instances each resolve the
    // repository separately.
    return new AdsPreferences(contextProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider), adDependencyProvider.get(), timeRetrieverProvider.get());
  }
}
