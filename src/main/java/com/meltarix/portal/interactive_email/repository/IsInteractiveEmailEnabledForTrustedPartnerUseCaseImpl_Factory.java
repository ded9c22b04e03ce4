/*
 * Builds IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl from two providers: the debug
 * feature flag manager is resolved on each get(), while the remote configs repository is handed
 * over as a Lazy and fetched only when the use case first uses it.
 */
package com.meltarix.portal.interactive_email.repository;

import com.meltarix.portal.android.mail.featuretoggle.features.interactive_email.InteractiveEmailDebugFeatureFlagManager;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl_Factory implements Factory<IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl> {
  public final Provider<InteractiveEmailDebugFeatureFlagManager> interactiveEmailDebugFeatureFlagManagerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * The repository factory comes first although its field is declared second, so callers must keep
   * this argument order.
   */
  public IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<InteractiveEmailDebugFeatureFlagManager> interactiveEmailDebugFeatureFlagManagerProvider) {
    this.interactiveEmailDebugFeatureFlagManagerProvider = interactiveEmailDebugFeatureFlagManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl get() {
    InteractiveEmailDebugFeatureFlagManager interactiveEmailDebugFeatureFlagManager = interactiveEmailDebugFeatureFlagManagerProvider.get();
    // DoubleCheck.lazy calls the provider at most once and caches the result; a fresh Lazy per
    // get() means each use case instance caches its own repository.
    Lazy<RemoteConfigsRepository> remoteConfigsRepository = DoubleCheck.lazy(remoteConfigsRepositoryProvider);
    return new IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl(interactiveEmailDebugFeatureFlagManager, remoteConfigsRepository);
  }
}
