/*
 * Builds AdvertisementStatusAppLifecycleObserver instances for Dagger. create() captures providers
 * for the coordinator factory and the AccountManager. get() resolves both at call time and hands
 * them to newInstance, which invokes the observer's two-argument constructor. newInstance can also
 * be called directly when both dependencies are already at hand, which skips the providers.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementStatusAppLifecycleObserver_Factory implements Factory<AdvertisementStatusAppLifecycleObserver> {
  private final Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // The providers are stored unresolved, so neither dependency is created when this factory is
  // built, only when get() is called.
  private AdvertisementStatusAppLifecycleObserver_Factory(
      Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.advertisementStatusCoordinatorFactoryProvider = advertisementStatusCoordinatorFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AdvertisementStatusAppLifecycleObserver get() {
    // Each call resolves both providers again and constructs a fresh observer. Whether the
    // dependencies themselves are shared depends on what the providers return.
    return newInstance(advertisementStatusCoordinatorFactoryProvider.get(), accountManagerProvider.get());
  }

  public static AdvertisementStatusAppLifecycleObserver_Factory create(
      Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AdvertisementStatusAppLifecycleObserver_Factory(advertisementStatusCoordinatorFactoryProvider, accountManagerProvider);
  }

  public static AdvertisementStatusAppLifecycleObserver newInstance(
      AdvertisementStatusCoordinatorFactory advertisementStatusCoordinatorFactory,
      AccountManager accountManager) {
    return new AdvertisementStatusAppLifecycleObserver(advertisementStatusCoordinatorFactory, accountManager);
  }
}
