/*
 * Builds the advertising object graph from one AdvertisingInjectionModule: the constructor creates
 * a provider for each binding and hands it the providers of its inputs, so data runs from the
 * module's context, remote configs, dispatchers and inbox-ad database through DAOs into the banner
 * and inbox-ad repositories, the ID5 provider and the mark-read use case. DoubleCheck providers
 * keep one instance per component even across threads, SingleCheck ones cache their first value
 * though a race may build more than one, and the one bare field factory builds anew on each get.
 * Callers take objects from the public provider fields.
 */
package com.meltarix.portal.android.mail.advertising.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5ApiService_Factory;
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5RetrofitInterface;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.ID5Cache_Factory;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository_Factory;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository_Factory;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.advertising.domain.ID5Provider;
import com.meltarix.portal.android.mail.advertising.domain.usecase.id5.ID5UseCase_Factory;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCaseImpl_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The advertising module's component. MailApplication builds its implementation from the
 * advertising injection module.
 */
public final class DaggerAdvertisingInjectionComponent {
  /**
   * The private constructor leaves the nested implementation as the only thing to create.
   */
  private DaggerAdvertisingInjectionComponent() {
  }

  /**
   * Each instance keeps its own DoubleCheck and SingleCheck caches, so two instances built from
   * one module call its database method separately and keep separate repositories.
   */
  public static final class AdvertisingInjectionComponentImpl {
    /**
     * Every DAO provider below reads this one provider, so all six DAOs come from the same
     * database per component.
     */
    public final Provider<InboxAdRoomDatabase> provideInboxAdDatabaseProvider;

    public final Provider<InboxAdDao> provideInboxAdDaoProvider;

    public final Provider<EndlessInboxAdDao> provideEndlessInboxAdDaoProvider;

    public final Provider<BannerAdDao> provideBannerAdDaoProvider;

    public final Provider<TimeRetriever> timeRetrieverProvider;

    public final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

    public final Provider<Context> provideAppContextProvider;

    public final Provider<RemoteConfigsRepository> provideRemoteConfigsRepositoryProvider;

    public final Provider<AdDependencyProvider> provideAdDependencyProvider;

    /**
     * The only field without a cache: each get builds a new AdsPreferences from the app context,
     * remote configs, ad dependency provider and clock.
     */
    public final AdsPreferences_Factory adsPreferencesProvider;

    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<AccountManager> provideAccountManagerProvider;

    public final Provider<InboxAdImageDao> provideInboxAdImageDaoProvider;

    public final Provider<EndlessInboxAdImageDao> provideEndlessInboxAdImageDaoProvider;

    public final Provider<SmartHeaderAdDao> provideSmartHeaderAdDaoProvider;

    public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    public final Provider<Tracker> provideTrackerProvider;

    public final Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    public final Provider<ID5RetrofitInterface> provideID5RetrofitInterfaceProvider;

    public final Provider<ID5Provider> provideID5Provider;

    public final Provider<MailRepository> provideMailRepositoryProvider;

    public final Provider<MarkInboxAdReadUseCase> provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider;

    /**
     * Each provider is assigned after the providers it is given, because a final field must be
     * assigned before it is read; moving a line above its inputs stops compilation.
     */
    public AdvertisingInjectionComponentImpl(
        AdvertisingInjectionModule advertisingInjectionModuleParam) {


      // DoubleCheck builds the database once per component, even when several threads ask for it
      // first at the same time.
      this.provideInboxAdDatabaseProvider = DoubleCheck.provider(new AdvertisingInjectionModule_ProvideInboxAdDatabaseFactory(advertisingInjectionModuleParam));
      // SingleCheck caches the first DAO it gets, though two threads asking at once may each fetch
      // one from the shared database.
      this.provideInboxAdDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideInboxAdDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      this.provideEndlessInboxAdDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideEndlessInboxAdDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      this.provideBannerAdDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideBannerAdDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      // The clock factory is one shared instance with no inputs; the banner and inbox-ad
      // repositories, the preferences and the ID5 cache all share this cached TimeRetriever.
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.InstanceHolder.INSTANCE);
      this.bannerAdsRepositoryProvider = DoubleCheck.provider(new BannerAdsRepository_Factory(provideBannerAdDaoProvider, timeRetrieverProvider));
      this.provideAppContextProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideAppContextFactory(advertisingInjectionModuleParam));
      this.provideRemoteConfigsRepositoryProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideRemoteConfigsRepositoryFactory(advertisingInjectionModuleParam));
      this.provideAdDependencyProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideAdDependencyProviderFactory(advertisingInjectionModuleParam));
      // Not wrapped, so InboxAdsRepository_Factory below gets a provider that returns a fresh
      // AdsPreferences on each get.
      this.adsPreferencesProvider = new AdsPreferences_Factory(provideAppContextProvider, provideRemoteConfigsRepositoryProvider, provideAdDependencyProvider, timeRetrieverProvider);
      this.backgroundDispatcherProvider = SingleCheck.provider(new AdvertisingInjectionModule_BackgroundDispatcherFactory(advertisingInjectionModuleParam));
      this.provideAccountManagerProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideAccountManagerFactory(advertisingInjectionModuleParam));
      this.provideInboxAdImageDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideInboxAdImageDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      this.provideEndlessInboxAdImageDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideEndlessInboxAdImageDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      this.provideSmartHeaderAdDaoProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideSmartHeaderAdDaoFactory(advertisingInjectionModuleParam, this.provideInboxAdDatabaseProvider));
      // Nine inputs, matched to the factory's parameters by position; the repository is held once
      // per component.
      this.inboxAdsRepositoryProvider = DoubleCheck.provider(new InboxAdsRepository_Factory(provideInboxAdDaoProvider, provideInboxAdImageDaoProvider, provideEndlessInboxAdImageDaoProvider, provideEndlessInboxAdDaoProvider, provideSmartHeaderAdDaoProvider, timeRetrieverProvider, provideAdDependencyProvider, adsPreferencesProvider, backgroundDispatcherProvider));
      this.provideTrackerProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideTrackerFactory(advertisingInjectionModuleParam));
      // Neither this factory nor the next is given the module, so these bindings cannot depend on
      // the module instance passed in.
      this.provideCustomTabsLauncherProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideCustomTabsLauncherFactory());
      this.provideID5RetrofitInterfaceProvider = DoubleCheck.provider(new AdvertisingInjectionModule_ProvideID5RetrofitInterfaceFactory());
      // Only the ID5Provider is cached: the use case, cache, API service and main-dispatcher
      // factories are created inline without a wrapper, so each get on them builds anew; the API
      // service shares the Retrofit interface held above.
      this.provideID5Provider = DoubleCheck.provider(new AdvertisingInjectionModule_ProvideID5ProviderFactory(advertisingInjectionModuleParam, new ID5UseCase_Factory(provideAccountManagerProvider, provideRemoteConfigsRepositoryProvider, backgroundDispatcherProvider, new AdvertisingInjectionModule_MainDispatcherFactory(advertisingInjectionModuleParam), new ID5Cache_Factory(provideAppContextProvider, timeRetrieverProvider), new ID5ApiService_Factory(provideID5RetrofitInterfaceProvider, provideAdDependencyProvider), provideAdDependencyProvider, provideAppContextProvider)));
      this.provideMailRepositoryProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideMailRepositoryFactory(advertisingInjectionModuleParam));
      // The module turns the MarkInboxAdReadUseCaseImpl factory into the bound use case, built
      // from the inbox and endless DAOs, mail repository, tracker and background dispatcher;
      // SingleCheck caches it.
      this.provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider = SingleCheck.provider(new AdvertisingInjectionModule_ProvideMarkInboxAdReadUseCaseAppCoreAdvertisingFactory(advertisingInjectionModuleParam, new MarkInboxAdReadUseCaseImpl_Factory(provideInboxAdDaoProvider, provideEndlessInboxAdDaoProvider, provideMailRepositoryProvider, provideTrackerProvider, backgroundDispatcherProvider)));
    }
  }
}
