/*
 * Wires the object graph that yields a DomainRepo: the Builder takes the required
 * EmigDomainsInjectionModule, build creates the Impl, and initialize chains providers from shared
 * preferences and the HTTP client, through the trusted URI provider and domain fetcher, and from
 * the database and its DAO into the repository. Providers are created in dependency order, because
 * each factory constructor receives fields assigned before it. SingleCheck caches the preferences
 * and HTTP client without locking, DoubleCheck caches the database, DAO and repository with
 * thread-safe locking, and the other providers build a new object on every request.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.emig.DomainRepo_Factory;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher_Factory;
import com.meltarix.portal.android.mail.emig.network.TrustedDomainUriProvider;
import com.meltarix.portal.android.mail.emig.network.TrustedDomainUriProvider_Factory;
import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerEmigDomainsInjectionComponent {
  private DaggerEmigDomainsInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EmigDomainsInjectionModule emigDomainsInjectionModule;

    private Builder() {
    }

    public Builder emigDomainsInjectionModule(EmigDomainsInjectionModule emigDomainsInjectionModule) {
      // Null is refused here, so the check in build only has to catch a module that was never set.
      this.emigDomainsInjectionModule = Preconditions.checkNotNull(emigDomainsInjectionModule);
      return this;
    }

    public EmigDomainsInjectionComponent build() {
      // Throws IllegalStateException when emigDomainsInjectionModule was never called on this
      // Builder.
      Preconditions.checkBuilderRequirement(emigDomainsInjectionModule, EmigDomainsInjectionModule.class);
      return new EmigDomainsInjectionComponentImpl(emigDomainsInjectionModule);
    }
  }

  public static final class EmigDomainsInjectionComponentImpl implements EmigDomainsInjectionComponent {

    public Provider<SharedPreferences> provideEmigDomainSharedPreferencesProvider;

    public Provider<AccountManager> provideAccountManagerProvider;

    public Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    public Provider<TrustedDomainUriProvider> trustedDomainUriProvider;

    public Provider<OkHttpClient> provideOkhttpClientProvider;

    public Provider<DomainFetcher> domainFetcherProvider;

    public Provider<DomainDatabase> provideDomainDatabaseProvider;

    public Provider<DomainDao> provideDomainDaoProvider;

    public Provider<DomainRepo> domainRepoProvider;

    /**
     * For a caller that assigns the providers itself, in the order initialize uses.
     */
    public EmigDomainsInjectionComponentImpl() {
    }

    /**
     * Used by Builder.build; the module is handed straight to initialize and is not kept as a
     * field.
     */
    EmigDomainsInjectionComponentImpl(EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {

      initialize(emigDomainsInjectionModuleParam);

    }

    private void initialize(final EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {
      this.provideEmigDomainSharedPreferencesProvider = SingleCheck.provider(new EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(emigDomainsInjectionModuleParam));
      this.provideAccountManagerProvider = new EmigDomainsInjectionModule_ProvideAccountManagerFactory();
      this.provideNetworkCommunicatorProvider = new EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory();
      // The casts depend on the two fields above holding exactly these factory classes; because
      // the fields are typed as the wider Provider, any other provider assigned there would fail
      // with ClassCastException.
      this.trustedDomainUriProvider = new TrustedDomainUriProvider_Factory((EmigDomainsInjectionModule_ProvideAccountManagerFactory) provideAccountManagerProvider, (EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory) provideNetworkCommunicatorProvider);
      this.provideOkhttpClientProvider = SingleCheck.provider(new EmigDomainsInjectionModule_ProvideOkhttpClientFactory(emigDomainsInjectionModuleParam));
      this.domainFetcherProvider = new DomainFetcher_Factory(trustedDomainUriProvider, provideOkhttpClientProvider);
      // DoubleCheck keeps one database for the component's lifetime, so every DAO built on the
      // next line comes from that same database.
      this.provideDomainDatabaseProvider = DoubleCheck.provider(new EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(emigDomainsInjectionModuleParam));
      this.provideDomainDaoProvider = DoubleCheck.provider(new EmigDomainsInjectionModule_ProvideDomainDaoFactory(emigDomainsInjectionModuleParam, provideDomainDatabaseProvider));
      // The repository factory receives the unscoped fetcher provider, so each get on it builds a
      // new DomainFetcher, while the repository itself is built once and cached.
      this.domainRepoProvider = DoubleCheck.provider(new DomainRepo_Factory(provideEmigDomainSharedPreferencesProvider, domainFetcherProvider, provideDomainDaoProvider));
    }

    @Override
    public DomainRepo getDomainRepo() {
      // Repeated calls return the same DomainRepo, held by the DoubleCheck provider.
      return domainRepoProvider.get();
    }
  }
}
