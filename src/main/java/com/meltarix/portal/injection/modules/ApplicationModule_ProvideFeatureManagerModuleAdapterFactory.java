/*
 * Assembles FeatureManagerModuleAdapterImpl from six dependencies: a feature manager, preferences,
 * a PayMailManager, a remote-config repository, a smart-inbox brand matcher and an upsell feature.
 * Five of them are resolved eagerly when get() runs. The remote-config repository is instead
 * wrapped in a Lazy, so its provider is not called until the adapter first asks for it. Each get()
 * call builds a new adapter, passing the dependencies in constructor order.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.ui.maillist.FeatureManagerModuleAdapterImpl;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFeatureManagerModuleAdapterFactory implements Factory {
  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  /**
   * Declared as a generic provider, though the constructor is handed the generated
   * RemoteConfigsDaggerModule factory for the repository.
   */
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  public ApplicationModule_ProvideFeatureManagerModuleAdapterFactory(ApplicationModule module,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<UpsellFeature> upsellFeatureProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
  }

  @Override
  public final Object get() {
    FeatureManager featureManager = featureManagerProvider.get();
    Preferences preferences = preferencesProvider.get();
    PayMailManager payMailManager = payMailManagerProvider.get();
    // DoubleCheck.lazy defers the repository's provider until the first Lazy.get() and then
    // returns that same instance on later calls to this Lazy. Calling
    // remoteConfigsRepositoryProvider.get() here instead would create the repository while the
    // adapter is being built.
    Lazy<RemoteConfigsRepository> remoteConfigsRepository = DoubleCheck.lazy(remoteConfigsRepositoryProvider);
    SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher = smartInboxAccountBrandMatcherProvider.get();
    UpsellFeature upsellFeature = upsellFeatureProvider.get();
    return new FeatureManagerModuleAdapterImpl(featureManager, preferences, payMailManager, remoteConfigsRepository, smartInboxAccountBrandMatcher, upsellFeature);
  }
}
