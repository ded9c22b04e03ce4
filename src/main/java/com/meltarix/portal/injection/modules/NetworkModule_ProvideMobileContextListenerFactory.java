/*
 * Builds a MobileContextListener from preferences, the pay-mail manager and the one-inbox
 * repository, all resolved on each get, plus a lazily wrapped onboarding data store API. The
 * fields hold only providers, so none of these dependencies is created before get.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MobileContextListener;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_ProvideMobileContextListenerFactory implements Factory {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  /**
   * This field is typed as the concrete generated factory. Get wraps it with DoubleCheck.lazy, so
   * the data store API is created only when the listener first asks for it, and that Lazy reuses
   * it afterwards.
   */
  public final WelcomeTourDaggerModule_ProvideOnBoardingFlavourDataStoreApiFactory welcomeTourDataStoreApiProvider;

  public NetworkModule_ProvideMobileContextListenerFactory(NetworkModule module,
      Provider preferencesProvider,
      Provider payMailManagerProvider,
      Provider oneInboxRepositoryProvider,
      WelcomeTourDaggerModule_ProvideOnBoardingFlavourDataStoreApiFactory welcomeTourDataStoreApiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.welcomeTourDataStoreApiProvider = welcomeTourDataStoreApiProvider;
  }

  @Override
  public final Object get() {
    return new MobileContextListener(preferencesProvider.get(), payMailManagerProvider.get(), oneInboxRepositoryProvider.get(), DoubleCheck.lazy(welcomeTourDataStoreApiProvider));
  }
}
