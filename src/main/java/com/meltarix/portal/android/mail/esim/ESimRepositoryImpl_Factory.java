/*
 * Builds ESimRepositoryImpl from five injected providers: the eUICC and brand helper wrappers, the
 * account manager, the eSIM data store manager and the shop offer communicator. create stores the
 * providers, and each get resolves four of them at once while wrapping the account manager
 * provider in a Lazy, then passes all five to newInstance, which calls the constructor. Every
 * create call yields a new factory, and every get a new repository.
 */
package com.meltarix.portal.android.mail.esim;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimRepositoryImpl_Factory implements Factory<ESimRepositoryImpl> {
  /**
   * Providers are stored instead of resolved values, so each get fetches dependencies afresh,
   * subject to each provider's own scoping.
   */
  private final Provider<EuiccManagerWrapper> euiccManagerWrapperProvider;

  private final Provider<BrandHelperWrapper> brandHelperWrapperProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

  private final Provider<EsimShopOfferCommunicator> eSimShopOfferCommunicatorProvider;

  public ESimRepositoryImpl_Factory(Provider<EuiccManagerWrapper> euiccManagerWrapperProvider,
      Provider<BrandHelperWrapper> brandHelperWrapperProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> eSimShopOfferCommunicatorProvider) {
    this.euiccManagerWrapperProvider = euiccManagerWrapperProvider;
    this.brandHelperWrapperProvider = brandHelperWrapperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.eSimDataStoreManagerProvider = eSimDataStoreManagerProvider;
    this.eSimShopOfferCommunicatorProvider = eSimShopOfferCommunicatorProvider;
  }

  @Override
  public ESimRepositoryImpl get() {
    // DoubleCheck.lazy puts off building the AccountManager until the repository first calls get
    // on the Lazy, then returns that same object on later calls; the other four dependencies are
    // resolved now, in argument order.
    return newInstance(euiccManagerWrapperProvider.get(), brandHelperWrapperProvider.get(), DoubleCheck.lazy(accountManagerProvider), eSimDataStoreManagerProvider.get(), eSimShopOfferCommunicatorProvider.get());
  }

  public static ESimRepositoryImpl_Factory create(
      Provider<EuiccManagerWrapper> euiccManagerWrapperProvider,
      Provider<BrandHelperWrapper> brandHelperWrapperProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> eSimShopOfferCommunicatorProvider) {
    return new ESimRepositoryImpl_Factory(euiccManagerWrapperProvider, brandHelperWrapperProvider, accountManagerProvider, eSimDataStoreManagerProvider, eSimShopOfferCommunicatorProvider);
  }

  /**
   * Takes a Lazy rather than an AccountManager, so a direct caller must supply the deferred form
   * that the constructor expects.
   */
  public static ESimRepositoryImpl newInstance(EuiccManagerWrapper euiccManagerWrapper,
      BrandHelperWrapper brandHelperWrapper, Lazy<AccountManager> accountManager,
      ESimDataStoreManager eSimDataStoreManager,
      EsimShopOfferCommunicator eSimShopOfferCommunicator) {
    return new ESimRepositoryImpl(euiccManagerWrapper, brandHelperWrapper, accountManager, eSimDataStoreManager, eSimShopOfferCommunicator);
  }
}
