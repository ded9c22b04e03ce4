/*
 * Builds the in-app purchase object graph with Dagger. A builder collects fourteen required
 * inputs, checks them, and hands them to InAppPurchaseComponentImpl. That class wraps each input
 * in an InstanceFactory and chains factories into providers. Providers wrapped in DoubleCheck
 * create their object on the first get and return it on later calls, so the billing API, products
 * database, facade service and repository, Cocos executors, configuration downloader and entry
 * point manager are each made at most once per component. Construction order matters: initialize
 * must fill the shared provider fields before the constructor builds the entry point manager from
 * them.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi_Factory;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider_Factory;
import com.meltarix.portal.android.inapppurchase.billing.BillingApi;
import com.meltarix.portal.android.inapppurchase.billing.BillingApiImpl_Factory;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManagerImpl;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManagerImpl_Factory;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointDataStore_Factory;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameterDataStore_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper_Factory;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;
import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalTextParser;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerInAppPurchaseComponent {
  // Private, so a component can only be made through builder().
  private DaggerInAppPurchaseComponent() {
  }

  // Every call returns a new, empty builder.
  public static InAppPurchaseComponent.Builder builder() {
    return new Builder();
  }

  // Holds inputs until build(). Each setter returns the builder for chaining and rejects null at
  // once with a NullPointerException from checkNotNull. A setter may be called again, and the last
  // value wins.
  private static final class Builder implements InAppPurchaseComponent.Builder {
    private Context bindContext;

    private CocosConfigurations bindCocosConfiguration;

    private OkHttpClient bindOkHttpInstance;

    private Map<String, PlayStoreDetail> bindFreeProducts;

    private CrashManager bindCrashManager;

    /**
     * Boxed, so build() can tell a flag that was never set (null) from an explicit false.
     */
    private Boolean bindUseDraftCocos;

    private CoroutineContext bindIoDispatcher;

    private CoroutineContext bindMainDispatcher;

    private CoroutineScope bindIoScope;

    private TrackIapActionListener trackIapActionListener;

    private PremiumTrackerAdapter premiumTrackerAdapter;

    private String mediaCode;

    private RemoteConfigsRepository remoteConfigsRepository;

    private EntryPointManager.Config entryPointManagerConfig;

    @Override
    public Builder bindContext(Context context) {
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder bindCocosConfiguration(CocosConfigurations cocosConfiguration) {
      this.bindCocosConfiguration = Preconditions.checkNotNull(cocosConfiguration);
      return this;
    }

    @Override
    public Builder bindOkHttpInstance(OkHttpClient okhttpClient) {
      this.bindOkHttpInstance = Preconditions.checkNotNull(okhttpClient);
      return this;
    }

    @Override
    public Builder bindFreeProducts(Map<String, PlayStoreDetail> freeProducts) {
      this.bindFreeProducts = Preconditions.checkNotNull(freeProducts);
      return this;
    }

    @Override
    public Builder bindCrashManager(CrashManager crashManager) {
      this.bindCrashManager = Preconditions.checkNotNull(crashManager);
      return this;
    }

    @Override
    public Builder bindUseDraftCocos(boolean isUseDraftCocos) {
      // The primitive argument is autoboxed, so this null check cannot fail; forgetting the call
      // entirely is caught only in build().
      this.bindUseDraftCocos = Preconditions.checkNotNull(isUseDraftCocos);
      return this;
    }

    @Override
    public Builder bindIoDispatcher(CoroutineContext ioDispatcher) {
      this.bindIoDispatcher = Preconditions.checkNotNull(ioDispatcher);
      return this;
    }

    @Override
    public Builder bindMainDispatcher(CoroutineContext mainDispatcher) {
      this.bindMainDispatcher = Preconditions.checkNotNull(mainDispatcher);
      return this;
    }

    @Override
    public Builder bindIoScope(CoroutineScope ioScope) {
      this.bindIoScope = Preconditions.checkNotNull(ioScope);
      return this;
    }

    @Override
    public Builder trackIapActionListener(TrackIapActionListener tracker) {
      this.trackIapActionListener = Preconditions.checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder premiumTrackerAdapter(PremiumTrackerAdapter tracker) {
      this.premiumTrackerAdapter = Preconditions.checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder mediaCode(String mediaCode) {
      this.mediaCode = Preconditions.checkNotNull(mediaCode);
      return this;
    }

    @Override
    public Builder remoteConfigsRepository(RemoteConfigsRepository remoteConfigsRepository) {
      this.remoteConfigsRepository = Preconditions.checkNotNull(remoteConfigsRepository);
      return this;
    }

    @Override
    public Builder entryPointManagerConfig(EntryPointManager.Config config) {
      this.entryPointManagerConfig = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public InAppPurchaseComponent build() {
      // The checks run in this order and the first unset input throws IllegalStateException naming
      // its type. For example, if both trackIapActionListener and mediaCode were skipped, the
      // error names TrackIapActionListener, because it is checked before String.
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      Preconditions.checkBuilderRequirement(bindCocosConfiguration, CocosConfigurations.class);
      Preconditions.checkBuilderRequirement(bindOkHttpInstance, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(bindFreeProducts, Map.class);
      Preconditions.checkBuilderRequirement(bindCrashManager, CrashManager.class);
      Preconditions.checkBuilderRequirement(bindUseDraftCocos, Boolean.class);
      Preconditions.checkBuilderRequirement(bindIoDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(bindMainDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(bindIoScope, CoroutineScope.class);
      Preconditions.checkBuilderRequirement(trackIapActionListener, TrackIapActionListener.class);
      Preconditions.checkBuilderRequirement(premiumTrackerAdapter, PremiumTrackerAdapter.class);
      Preconditions.checkBuilderRequirement(mediaCode, String.class);
      Preconditions.checkBuilderRequirement(remoteConfigsRepository, RemoteConfigsRepository.class);
      Preconditions.checkBuilderRequirement(entryPointManagerConfig, EntryPointManager.Config.class);
      // Each build() makes a new component with its own DoubleCheck providers, so objects memoized
      // by one built component are never handed out by another.
      return new InAppPurchaseComponentImpl(bindContext, bindCocosConfiguration, bindOkHttpInstance, bindFreeProducts, bindCrashManager, bindUseDraftCocos, bindIoDispatcher, bindMainDispatcher, bindIoScope, trackIapActionListener, premiumTrackerAdapter, mediaCode, remoteConfigsRepository, entryPointManagerConfig);
    }
  }

  // Keeps the raw inputs and the providers as public fields. The provider fields are assigned
  // during construction and read by the accessor methods, so reassigning one later changes what
  // subsequent get calls return.
  public static final class InAppPurchaseComponentImpl implements InAppPurchaseComponent {
    public final PremiumTrackerAdapter premiumTrackerAdapter;

    public final TrackIapActionListener trackIapActionListener;

    public final String mediaCode;

    public final Map<String, PlayStoreDetail> bindFreeProducts;

    public final CoroutineContext bindIoDispatcher;

    public final Context bindContext;

    public final CrashManager bindCrashManager;

    public final CoroutineContext bindMainDispatcher;

    public final CoroutineScope bindIoScope;

    public final RemoteConfigsRepository remoteConfigsRepository;

    public final InAppPurchaseComponentImpl inAppPurchaseComponentImpl = this;

    /**
     * Declared as Provider but holds an InstanceFactory. Several lines cast it back to
     * InstanceFactory, so it must keep that runtime type or those casts throw ClassCastException.
     */
    public Provider<Context> bindContextProvider;

    /**
     * Memoized, so every PlayStoreDataFetcher obtained from the fetcher factory is given this one
     * shared BillingClientProvider.
     */
    public Provider<BillingClientProvider> billingClientProvider;

    public Provider<BillingApi> bindBillingApiProvider;

    public Provider<LegalTextParser> provideLegalTextParserProvider;

    /**
     * Not wrapped in DoubleCheck, so each get goes back to PlayStoreDataFetcher_Factory instead of
     * returning a cached object.
     */
    public Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

    public Provider<ProductsDatabase> provideIAPDatabaseProvider;

    public Provider<OkHttpClient> bindOkHttpInstanceProvider;

    public Provider<IAPFacadeService> provideIAPFacadeServiceProvider;

    public Provider<IAPFacadeRepository> provideIAPFacadesRepositoryProvider;

    public Provider<InAppPurchaseApi> inAppPurchaseApiProvider;

    public Provider<CocosConfigurations> bindCocosConfigurationProvider;

    public Provider<Boolean> bindUseDraftCocosProvider;

    public Provider<CocosRequestExecutors> provideCocosRequestExecutorsProvider;

    public Provider<Map<String, PlayStoreDetail>> bindFreeProductsProvider;

    /**
     * Not wrapped in DoubleCheck, like configValidatorProvider below, so neither result is cached
     * by the component.
     */
    public Provider<FreeProductsProvider> freeProductsProvider;

    public Provider<ConfigValidator> configValidatorProvider;

    public Provider<CoroutineContext> bindIoDispatcherProvider;

    public Provider<CrashManager> bindCrashManagerProvider;

    public Provider<IapConfigurationDownloaderImpl> iapConfigurationDownloaderImplProvider;

    public Provider<EntryPointManagerImpl> entryPointManagerImplProvider;

    /**
     * Public and unchecked. The Builder.build() null checks are skipped when this is called
     * directly, and a null here surfaces only when a provider hands it out.
     */
    public InAppPurchaseComponentImpl(Context bindContext,
        CocosConfigurations bindCocosConfiguration, OkHttpClient bindOkHttpInstance,
        Map<String, PlayStoreDetail> bindFreeProducts, CrashManager bindCrashManager,
        Boolean bindUseDraftCocos, CoroutineContext bindIoDispatcher,
        CoroutineContext bindMainDispatcher, CoroutineScope bindIoScope,
        TrackIapActionListener trackIapActionListener, PremiumTrackerAdapter premiumTrackerAdapter,
        String mediaCode, RemoteConfigsRepository remoteConfigsRepository,
        EntryPointManager.Config entryPointManagerConfig) {
      this.premiumTrackerAdapter = premiumTrackerAdapter;
      this.trackIapActionListener = trackIapActionListener;
      this.mediaCode = mediaCode;
      this.bindFreeProducts = bindFreeProducts;
      this.bindIoDispatcher = bindIoDispatcher;
      this.bindContext = bindContext;
      this.bindCrashManager = bindCrashManager;
      this.bindMainDispatcher = bindMainDispatcher;
      this.bindIoScope = bindIoScope;
      this.remoteConfigsRepository = remoteConfigsRepository;
      // Must run before the entry point manager provider is built, because that step reads
      // bindContextProvider, bindOkHttpInstanceProvider and bindIoDispatcherProvider, which stay
      // null until initialize assigns them.
      initialize(bindContext, bindCocosConfiguration, bindOkHttpInstance, bindFreeProducts, bindCrashManager, bindUseDraftCocos, bindIoDispatcher, bindMainDispatcher, bindIoScope, trackIapActionListener, premiumTrackerAdapter, mediaCode);
      // One entry point manager per component: its memory cache and purchase cooldown are shared
      // by every screen that asks for entry points.
      this.entryPointManagerImplProvider = DoubleCheck.provider(new EntryPointManagerImpl_Factory(
          (Provider) InAppPurchaseModule_ProvideClockFactory.InstanceHolder.INSTANCE,
          (InstanceFactory) InstanceFactory.create(entryPointManagerConfig),
          new EntryPointDataStore_Factory((InstanceFactory) bindContextProvider),
          DoubleCheck.provider(new InAppPurchaseModule_ProvideEntryPointApiFactory((InstanceFactory) bindOkHttpInstanceProvider, (InstanceFactory) bindContextProvider)),
          (InstanceFactory) bindIoDispatcherProvider,
          (InstanceFactory) InstanceFactory.create(bindIoScope),
          new EntryPointQueryParameterDataStore_Factory((InstanceFactory) bindContextProvider)));

    }

    /**
     * Assigns providers in dependency order: each factory receives provider fields set on earlier
     * lines. For example, iapConfigurationDownloaderImplProvider needs the Cocos executors,
     * database, fetcher, validator and IO dispatcher providers. Moving a line above the fields it
     * reads would pass null into a factory constructor.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context bindContext,
        final CocosConfigurations bindCocosConfiguration, final OkHttpClient bindOkHttpInstance,
        final Map<String, PlayStoreDetail> bindFreeProducts, final CrashManager bindCrashManager,
        final Boolean bindUseDraftCocos, final CoroutineContext bindIoDispatcher,
        final CoroutineContext bindMainDispatcher, final CoroutineScope bindIoScope,
        final TrackIapActionListener trackIapActionListener,
        final PremiumTrackerAdapter premiumTrackerAdapter, final String mediaCode) {
      // This single InstanceFactory is reused by the billing client, database, facade service and
      // facade repository providers.
      this.bindContextProvider = InstanceFactory.create(bindContext);
      // DoubleCheck makes the first get create the BillingClientProvider and every later get
      // return that same object, with thread-safe initialization.
      this.billingClientProvider = DoubleCheck.provider(new BillingClientProvider_Factory((InstanceFactory) bindContextProvider));
      this.playStoreDataFetcherProvider = new PlayStoreDataFetcher_Factory(billingClientProvider);
      // One billing client per component, so every screen sees the same purchase results.
      this.bindBillingApiProvider = DoubleCheck.provider(new BillingApiImpl_Factory((InstanceFactory) InstanceFactory.create(bindContext), (InstanceFactory) InstanceFactory.create(bindIoScope)));
      // Taken from the factory's static holder instead of being built for each component.
      this.provideLegalTextParserProvider = InAppPurchaseModule_ProvideLegalTextParserFactory.InstanceHolder.INSTANCE;
      // Lazy and memoized: the module's provideIAPDatabase runs at most once per component, on the
      // first get. That get comes from the API or downloader provider, or from a direct call.
      this.provideIAPDatabaseProvider = DoubleCheck.provider(InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory.create(bindContextProvider));
      this.bindOkHttpInstanceProvider = InstanceFactory.create(bindOkHttpInstance);
      this.provideIAPFacadeServiceProvider = DoubleCheck.provider(InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory.create(bindOkHttpInstanceProvider, bindContextProvider));
      // Receives the memoized facade service provider, so the repository and any other consumer
      // share one IAPFacadeService.
      this.provideIAPFacadesRepositoryProvider = DoubleCheck.provider(InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory.create(provideIAPFacadeServiceProvider, bindContextProvider, FacadeLanguageHelper_Factory.create(), TemplateParser_Factory.create(), EntryPointVersionProvider_Factory.InstanceHolder.INSTANCE));
      // The API checks purchases through the component's billing API.
      this.inAppPurchaseApiProvider = DoubleCheck.provider(new InAppPurchaseApi_Factory(bindBillingApiProvider, provideIAPDatabaseProvider, provideIAPFacadesRepositoryProvider));
      this.bindCocosConfigurationProvider = InstanceFactory.create(bindCocosConfiguration);
      // The Cocos executors factory unboxes this Boolean; build() has already rejected a null
      // flag.
      this.bindUseDraftCocosProvider = InstanceFactory.create(bindUseDraftCocos);
      // The executors are memoized, so the configuration, HTTP client and draft flag are read only
      // once, when the executors are first requested.
      this.provideCocosRequestExecutorsProvider = DoubleCheck.provider(InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory.create(bindCocosConfigurationProvider, bindOkHttpInstanceProvider, bindUseDraftCocosProvider));
      this.bindFreeProductsProvider = InstanceFactory.create(bindFreeProducts);
      this.freeProductsProvider = new FreeProductsProvider_Factory((InstanceFactory) bindFreeProductsProvider);
      // The cast requires freeProductsProvider to still hold the FreeProductsProvider_Factory
      // assigned on the line above; any other provider type would throw ClassCastException here.
      this.configValidatorProvider = new ConfigValidator_Factory((FreeProductsProvider_Factory) freeProductsProvider);
      this.bindIoDispatcherProvider = InstanceFactory.create(bindIoDispatcher);
      this.bindCrashManagerProvider = InstanceFactory.create(bindCrashManager);
      // The casts pin playStoreDataFetcherProvider and configValidatorProvider to the factory
      // types assigned above. The downloader itself is memoized, so its factory runs at most once
      // per component.
      this.iapConfigurationDownloaderImplProvider = DoubleCheck.provider(new IapConfigurationDownloaderImpl_Factory(provideCocosRequestExecutorsProvider, provideIAPDatabaseProvider, (PlayStoreDataFetcher_Factory) playStoreDataFetcherProvider, (ConfigValidator_Factory) configValidatorProvider, (InstanceFactory) bindIoDispatcherProvider));
    }

    /**
     * Sets nothing on the argument; a working API instance is obtained from provideApi.
     */
    @Override
    public void inject(InAppPurchaseApi inAppPurchaseApi) {
    }

    @Override
    public InAppPurchaseApi provideApi() {
      // Returns the same InAppPurchaseApi on every call. The first call creates it through
      // InAppPurchaseApi_Factory, which was given the memoized billing API, database and facade
      // repository providers.
      return inAppPurchaseApiProvider.get();
    }

    @Override
    public IapConfigurationDownloader iapConfigurationDownloader() {
      // Returns the cached instance, which DownloadIAPConfigWorker also uses.
      return iapConfigurationDownloaderImplProvider.get();
    }

    // The worker takes the component's downloader itself, so there is nothing to inject.
    @Override
    public void inject(DownloadIAPConfigWorker downloadIAPConfigWorker) {
    }
  }
}
