/*
 * Wires the eSIM dependency graph and exposes one ESimRepository. Builder collects the
 * EsimInjectionModule, and build() passes it to EsimInjectionComponentImpl. Its initialize method
 * creates a provider for each binding in dependency order, and provideEsimRepository reads the
 * last of them. The context, eUICC wrapper, brand helper, HTTP client and repository providers are
 * wrapped in SingleCheck and keep the first value they produce for the component's life. The
 * remaining providers are not wrapped.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator_Factory;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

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

    public static final class EsimInjectionComponentImpl implements EsimInjectionComponent {
        private final EsimInjectionComponentImpl esimInjectionComponentImpl = this;
        /**
         * Each provider field is assigned exactly once, during construction, and several are
         * passed into later factories as inputs.
         */
        public Provider<Context> provideEsimContextProvider;
        public Provider<EuiccManagerWrapper> provideEsimEuiccManagerWrapperProvider;
        public Provider<BrandHelperWrapper> provideEsimBrandHelperWrapperProvider;
        public Provider<NetworkCommunicatorProvider> provideEsimNetworkCommunicatorProvider;
        public Provider<OkHttpClient> provideEsimOkHttpClientProvider;
        public Provider<EsimShopOfferNetworkCommunicatorProvider> esimShopOfferNetworkCommunicatorProvider;
        public Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;
        public Provider<Function0<Boolean>> provideIsPayMailCustomerProvider;
        public Provider<ESimRepository> provideEsimRepositoryBindingProvider;

        public EsimInjectionComponentImpl(EsimInjectionModule esimInjectionModuleParam) {
            initialize(esimInjectionModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final EsimInjectionModule esimInjectionModuleParam) {
            // The context provider is assigned first because the eUICC wrapper, brand helper and
            // shop offer factories capture the field's value when they are built. Assigning it
            // later would leave them holding null.
            this.provideEsimContextProvider = SingleCheck.provider(new EsimInjectionModule_ProvideEsimContextFactory(esimInjectionModuleParam));
            this.provideEsimEuiccManagerWrapperProvider = SingleCheck.provider(new EsimInjectionModule_ProvideEsimEuiccManagerWrapperFactory(esimInjectionModuleParam, provideEsimContextProvider));
            this.provideEsimBrandHelperWrapperProvider = SingleCheck.provider(new EsimInjectionModule_ProvideEsimBrandHelperWrapperFactory(esimInjectionModuleParam, provideEsimContextProvider));
            // Not cached, so each resolution of the shop offer provider asks the authentication
            // component again.
            this.provideEsimNetworkCommunicatorProvider = new EsimInjectionModule_ProvideEsimNetworkCommunicatorProviderFactory();
            // Like the context, the HTTP client is cached for the component, so every request to
            // this provider returns the same client.
            this.provideEsimOkHttpClientProvider = SingleCheck.provider(new EsimInjectionModule_ProvideEsimOkHttpClientFactory(esimInjectionModuleParam));
            // The local variable lets one factory serve both as the exposed network communicator
            // provider and as the input to the shop offer communicator factory. Neither path is
            // wrapped in SingleCheck.
            EsimShopOfferNetworkCommunicatorProvider_Factory shopOfferNetworkCommunicatorFactory = new EsimShopOfferNetworkCommunicatorProvider_Factory(provideEsimNetworkCommunicatorProvider, provideEsimOkHttpClientProvider, provideEsimContextProvider);
            this.esimShopOfferNetworkCommunicatorProvider = shopOfferNetworkCommunicatorFactory;
            this.esimShopOfferCommunicatorProvider = new EsimShopOfferCommunicator_Factory(shopOfferNetworkCommunicatorFactory);
            this.provideIsPayMailCustomerProvider = new EsimInjectionModule_ProvideIsPayMailCustomerFactory(esimInjectionModuleParam);
            // The repository is built last because its factory needs the eUICC, brand helper, shop
            // offer and pay-mail providers already assigned. SingleCheck then keeps the first
            // repository, so the uncached providers beneath it are normally consulted only while
            // building that first one.
            this.provideEsimRepositoryBindingProvider = SingleCheck.provider(new EsimInjectionModule_ProvideEsimRepositoryBindingFactory(esimInjectionModuleParam, provideEsimEuiccManagerWrapperProvider, provideEsimBrandHelperWrapperProvider, esimShopOfferCommunicatorProvider, provideIsPayMailCustomerProvider));
        }

        @Override
        public ESimRepository provideEsimRepository() {
            // The first call triggers construction of the repository and the chain beneath it.
            // Later calls return the same cached instance.
            return provideEsimRepositoryBindingProvider.get();
        }
    }

    public static final class Builder {
        private EsimInjectionModule esimInjectionModule;

        private Builder() {
        }

        /**
         * Passing null makes checkNotNull throw at once, so a missing module is caught at the
         * setter rather than surfacing inside the graph.
         */
        public Builder esimInjectionModule(EsimInjectionModule esimInjectionModule) {
            this.esimInjectionModule = Preconditions.checkNotNull(esimInjectionModule);
            return this;
        }

        public EsimInjectionComponent build() {
            // Example: builder().build() without a call to esimInjectionModule fails here with
            // IllegalStateException, whose message is the module's canonical class name followed
            // by "must be set". No component is created.
            if (esimInjectionModule == null) {
                throw new IllegalStateException(EsimInjectionModule.class.getCanonicalName() + " must be set");
            }
            return new EsimInjectionComponentImpl(esimInjectionModule);
        }
    }
}
