package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.ESimRepositoryImpl;
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Assembles the repository from its dependencies and the module's account manager, remote configs
 * and pay-mail function; the data store manager is resolved but not used. The component wraps this
 * in SingleCheck, so the repository and the dependencies resolved for it are normally built once per
 * component.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimInjectionModule_ProvideEsimRepository$esim_mailcomReleaseFactory implements Factory<ESimRepository> {
  private final EsimInjectionModule module;

  private final Provider<EuiccManagerWrapper> euiccManagerWrapperProvider;

  private final Provider<BrandHelperWrapper> brandHelperWrapperProvider;

  private final Provider<ESimDataStoreManager> dataStoreManagerProvider;

  private final Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;

  public EsimInjectionModule_ProvideEsimRepository$esim_mailcomReleaseFactory(
      EsimInjectionModule module, Provider<EuiccManagerWrapper> euiccManagerWrapperProvider,
      Provider<BrandHelperWrapper> brandHelperWrapperProvider,
      Provider<ESimDataStoreManager> dataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider) {
    this.module = module;
    this.euiccManagerWrapperProvider = euiccManagerWrapperProvider;
    this.brandHelperWrapperProvider = brandHelperWrapperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.esimShopOfferCommunicatorProvider = esimShopOfferCommunicatorProvider;
  }

  @Override
  public ESimRepository get() {
    // All four providers are resolved on every get(), left to right: eUICC wrapper, brand helper,
    // data store, shop offer communicator. If any of them throws, the rest and the construction are
    // skipped.
    return provideEsimRepository$esim_mailcomRelease(module, euiccManagerWrapperProvider.get(), brandHelperWrapperProvider.get(), dataStoreManagerProvider.get(), esimShopOfferCommunicatorProvider.get());
  }

  public static EsimInjectionModule_ProvideEsimRepository$esim_mailcomReleaseFactory create(
      EsimInjectionModule module, Provider<EuiccManagerWrapper> euiccManagerWrapperProvider,
      Provider<BrandHelperWrapper> brandHelperWrapperProvider,
      Provider<ESimDataStoreManager> dataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider) {
    return new EsimInjectionModule_ProvideEsimRepository$esim_mailcomReleaseFactory(module, euiccManagerWrapperProvider, brandHelperWrapperProvider, dataStoreManagerProvider, esimShopOfferCommunicatorProvider);
  }

  // Static path for callers that already hold the dependencies.
  public static ESimRepository provideEsimRepository$esim_mailcomRelease(EsimInjectionModule instance,
      EuiccManagerWrapper euiccManagerWrapper, BrandHelperWrapper brandHelperWrapper,
      ESimDataStoreManager dataStoreManager,
      EsimShopOfferCommunicator esimShopOfferCommunicator) {
    return Preconditions.checkNotNullFromProvides(new ESimRepositoryImpl(euiccManagerWrapper, brandHelperWrapper, instance.accountManager, esimShopOfferCommunicator, instance.remoteConfigsRepository, instance.isPayMailCustomer));
  }
}
