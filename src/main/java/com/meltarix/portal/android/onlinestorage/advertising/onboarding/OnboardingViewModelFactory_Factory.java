/*
 * Creates OnboardingViewModelFactory objects from three dependencies: a Context, a HostApi and a
 * LocalPclEnqueuer. create or the constructor only store the three providers. Each get() call asks
 * each provider for a value, in the argument order, and hands them to newInstance, which calls the
 * constructor. This class holds no instance, so every get() yields a new factory.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModelFactory_Factory implements Factory<OnboardingViewModelFactory> {
  // The three provider fields are final, are set once in the constructor and are read only in
  // get().
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  public OnboardingViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
  }

  @Override
  public OnboardingViewModelFactory get() {
    // The providers are queried left to right. If the HostApi provider throws, the
    // LocalPclEnqueuer provider is never asked.
    return newInstance(contextProvider.get(), hostApiProvider.get(), localPclEnqueuerProvider.get());
  }

  public static OnboardingViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    // The arguments must stay in the order context, hostApi, localPclEnqueuer to match the
    // constructor. All three types differ, so swapping any two would not compile.
    return new OnboardingViewModelFactory_Factory(contextProvider, hostApiProvider, localPclEnqueuerProvider);
  }

  public static OnboardingViewModelFactory newInstance(Context context, HostApi hostApi,
      LocalPclEnqueuer localPclEnqueuer) {
    // The constructor arguments are passed through unchanged, and nothing is validated before
    // construction.
    return new OnboardingViewModelFactory(context, hostApi, localPclEnqueuer);
  }
}
