package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator_Factory;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Entry point for the eSim graph. Obtain it through builder(), which requires an
 * EsimInjectionModule before build().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEsimInjectionComponent {

    private DaggerEsimInjectionComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Each instance holds its own cached providers, so objects cached here are not shared between
    // components.
    public static final class EsimInjectionComponentImpl implements EsimInjectionComponent {
        private final EsimInjectionComponentImpl esimInjectionComponentImpl = this;
        private Provider<Context> provideContext$esim_mailcomReleaseProvider;
        private Provider<EuiccManagerWrapper> provideEuiccManagerWrapper$esim_mailcomReleaseProvider;
        private Provider<BrandHelperWrapper> provideBrandHelperWrapper$esim_mailcomReleaseProvider;
        private Provider<ESimDataStoreManager> provideEsimDataStoreManager$esim_mailcomReleaseProvider;
        private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider$esim_mailcomReleaseProvider;
        private Provider<OkHttpClient> provideOkHttpClient$esim_mailcomReleaseProvider;
        private Provider<EsimShopOfferNetworkCommunicatorProvider> esimShopOfferNetworkCommunicatorProvider;
        private Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;
        private Provider<ESimRepository> provideEsimRepository$esim_mailcomReleaseProvider;

        public EsimInjectionComponentImpl(EsimInjectionModule esimInjectionModuleParam) {
            initialize(esimInjectionModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final EsimInjectionModule esimInjectionModuleParam) {
            // SingleCheck keeps the first value. Under concurrent first calls the module may still
            // be asked more than once.
            this.provideContext$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideContext$esim_mailcomReleaseFactory.create(esimInjectionModuleParam));
            this.provideEuiccManagerWrapper$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideEuiccManagerWrapper$esim_mailcomReleaseFactory.create(esimInjectionModuleParam, provideContext$esim_mailcomReleaseProvider));
            this.provideBrandHelperWrapper$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideBrandHelperWrapper$esim_mailcomReleaseFactory.create(esimInjectionModuleParam, provideContext$esim_mailcomReleaseProvider));
            this.provideEsimDataStoreManager$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideEsimDataStoreManager$esim_mailcomReleaseFactory.create(esimInjectionModuleParam));
            // Not cached, so each resolution of the shop offer provider calls the module again.
            this.provideNetworkCommunicatorProvider$esim_mailcomReleaseProvider = EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_mailcomReleaseFactory.create(esimInjectionModuleParam);
            this.provideOkHttpClient$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideOkHttpClient$esim_mailcomReleaseFactory.create(esimInjectionModuleParam));
            this.esimShopOfferNetworkCommunicatorProvider = EsimShopOfferNetworkCommunicatorProvider_Factory.create(provideNetworkCommunicatorProvider$esim_mailcomReleaseProvider, provideOkHttpClient$esim_mailcomReleaseProvider, provideContext$esim_mailcomReleaseProvider);
            // Also uncached. The repository still sees one communicator per build because the
            // repository provider below is cached.
            this.esimShopOfferCommunicatorProvider = EsimShopOfferCommunicator_Factory.create(esimShopOfferNetworkCommunicatorProvider);
            this.provideEsimRepository$esim_mailcomReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideEsimRepository$esim_mailcomReleaseFactory.create(esimInjectionModuleParam, provideEuiccManagerWrapper$esim_mailcomReleaseProvider, provideBrandHelperWrapper$esim_mailcomReleaseProvider, provideEsimDataStoreManager$esim_mailcomReleaseProvider, esimShopOfferCommunicatorProvider));
        }

        @Override
        public ESimRepository provideEsimRepository() {
            // Once the first repository is built, later calls return that same instance.
            return provideEsimRepository$esim_mailcomReleaseProvider.get();
        }
    }

    public static final class Builder {
        private EsimInjectionModule esimInjectionModule;

        private Builder() {
        }

        public Builder esimInjectionModule(EsimInjectionModule esimInjectionModule) {
            this.esimInjectionModule = Preconditions.checkNotNull(esimInjectionModule);
            return this;
        }

        public EsimInjectionComponent build() {
            // Fails with IllegalStateException when esimInjectionModule() was never called. The
            // setter itself rejects null with NullPointerException.
            if (esimInjectionModule == null) {
                throw new IllegalStateException(EsimInjectionModule.class.getCanonicalName() + " must be set");
            }
            return new EsimInjectionComponentImpl(esimInjectionModule);
        }
    }
}
