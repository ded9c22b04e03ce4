/*
 * Builds by hand the objects that the UPP native screen needs. The constructor stores the objects
 * handed in from outside and sets up three providers (data store, feature config, config manager)
 * that each create their object on first use and then keep returning it. Each call to inject then
 * builds a new view model factory around those shared objects: a content requester that fetches
 * over the network, a parser that enriches received URIs, a canvas event parser and an error
 * manager. The constructor must finish before inject, and the data store provider must exist
 * before the feature config provider is built.
 */
package com.meltarix.portal.android.mail.uppnative.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider;
import com.meltarix.portal.android.mail.tracking.enrichers.TrackingEnricher;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking2.VisitIdProvider;
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfig;
import com.meltarix.portal.android.mail.uppnative.data.network.AccessTokenProviderFactory;
import com.meltarix.portal.android.mail.uppnative.data.network.UppNativeCommunicator;
import com.meltarix.portal.android.mail.uppnative.data.network.UppNativeNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.uppnative.data.repositories.UppNativeRepositoryImpl;
import com.meltarix.portal.android.mail.uppnative.enrichers.ContentParamsEnricher;
import com.meltarix.portal.android.mail.uppnative.enrichers.SharedLoginEnricher;
import com.meltarix.portal.android.mail.uppnative.enrichers.SuccessUriEnricher;
import com.meltarix.portal.android.mail.uppnative.enrichers.UppNativeUriEnrichers;
import com.meltarix.portal.android.mail.uppnative.orchestrator.CanvasEventParser;
import com.meltarix.portal.android.mail.uppnative.orchestrator.ContentRequester;
import com.meltarix.portal.android.mail.uppnative.orchestrator.ReceivedContentParser;
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeConfigManager;
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeConfigManager_Factory;
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity;
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeErrorManager;
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeViewModelFactory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.uppnative.UppNativeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okhttp3.OkHttpClient;

/**
 * The component; the application creates its impl and sets it where its users read it.
 */
public final class DaggerUppNativeInjectionComponent {
  /**
   * The outer class is never instantiated; it only holds the component implementation.
   */
  private DaggerUppNativeInjectionComponent() {
  }

  /**
   * One instance is one component scope: the singletons behind the DoubleCheck providers are
   * shared by every activity that this instance injects, but not across instances.
   */
  public static final class UppNativeInjectionComponentImpl
      implements UppNativeInjectionComponent {
    /**
     * The plain fields keep the constructor arguments unchanged; inject hands these same objects
     * to every factory it builds.
     */
    public final Context appContext;

    public final OkHttpClient okHttpClient;

    public final AccountManager accountManager;

    public final NetworkCommunicatorProvider networkCommunicatorProvider;

    public final HeaderProvider headerProvider;

    public final VisitIdProvider visitIdProvider;

    public final OttClient ottClient;

    public final AnaGeneralResolver anaGeneralResolver;

    public final UppNativeAdapter moduleAdapter;

    public final AnaDispatcher anaDispatcher;

    /**
     * Each DoubleCheck provider creates its object on the first get() and returns that same object
     * on every later get().
     */
    public final Provider<DataStore<Preferences>> provideDataStoreProvider;

    public final Provider<UppNativeFeatureConfig> provideUppNativeFeatureConfigProvider;

    public final Provider<UppNativeConfigManager> uppNativeConfigManagerProvider;

    /**
     * The remote configs repository is not kept in a field; its only use is building the feature
     * config.
     */
    @SuppressWarnings("unchecked")
    public UppNativeInjectionComponentImpl(
        UppNativeInjectionComponent.UppNativeProvisionModule uppNativeProvisionModuleParam,
        Context appContextParam,
        NetworkCommunicatorProvider networkCommunicatorProviderParam,
        OkHttpClient okHttpClientParam,
        AccountManager accountManagerParam,
        HeaderProvider headerProviderParam,
        OttClient ottClientParam,
        VisitIdProvider visitIdProviderParam,
        AnaGeneralResolver anaGeneralResolverParam,
        AnaDispatcher anaDispatcherParam,
        UppNativeAdapter moduleAdapterParam,
        RemoteConfigsRepository remoteConfigsRepositoryParam) {
      // These assignments need no particular order, because nothing reads the fields until inject
      // runs.
      this.accountManager = accountManagerParam;
      this.networkCommunicatorProvider = networkCommunicatorProviderParam;
      this.okHttpClient = okHttpClientParam;
      this.appContext = appContextParam;
      this.headerProvider = headerProviderParam;
      this.visitIdProvider = visitIdProviderParam;
      this.ottClient = ottClientParam;
      this.anaGeneralResolver = anaGeneralResolverParam;
      this.moduleAdapter = moduleAdapterParam;
      this.anaDispatcher = anaDispatcherParam;

      // InstanceFactory.create wraps the app context as a provider that always returns it, which
      // is the form the module factory takes.
      this.provideDataStoreProvider =
          DoubleCheck.provider(
              new UppNativeInjectionComponent_UppNativeProvisionModule_ProvideDataStoreFactory(
                  uppNativeProvisionModuleParam, InstanceFactory.create(appContextParam)));

      // The feature config receives the data store provider rather than a data store, so the data
      // store is only created when the config first is. This line must come after the data store
      // provider is assigned; otherwise a null provider would be passed in.
      this.provideUppNativeFeatureConfigProvider =
          DoubleCheck.provider(
              new UppNativeInjectionComponent_UppNativeProvisionModule_ProvideUppNativeFeatureConfigFactory(
                  uppNativeProvisionModuleParam,
                  provideDataStoreProvider,
                  InstanceFactory.create(remoteConfigsRepositoryParam)));

      // The config manager takes no dependencies, so its shared factory instance is used.
      // DoubleCheck makes the view model factory, the content requester and the content parser all
      // share one manager within this component.
      this.uppNativeConfigManagerProvider =
          DoubleCheck.provider(UppNativeConfigManager_Factory.InstanceHolder.INSTANCE);
    }

    /**
     * Every call builds new requesters, parsers, enrichers and build-info providers. Only the
     * feature config and the config manager are the component-wide singletons.
     */
    @Override
    public void inject(UppNativeActivity activity) {
      // The content requester gets the IO scheduler twice, once for the communicator and once for
      // the repository. checkNotNullFromProvides throws if that instance is null.
      activity.viewModelFactory =
          new UppNativeViewModelFactory(
              provideUppNativeFeatureConfigProvider.get(),
              uppNativeConfigManagerProvider.get(),
              new ContentRequester(
                  accountManager,
                  uppNativeConfigManagerProvider.get(),
                  new UppNativeRepositoryImpl(
                      new UppNativeCommunicator(
                          new UppNativeNetworkCommunicatorProvider(
                              appContext, networkCommunicatorProvider, okHttpClient),
                          Preconditions.checkNotNullFromProvides(DefaultIoScheduler.INSTANCE)),
                      new BuildInfoProvider(),
                      headerProvider,
                      Preconditions.checkNotNullFromProvides(DefaultIoScheduler.INSTANCE))),
              new ReceivedContentParser(
                  accountManager,
                  uppNativeConfigManagerProvider.get(),
                  new UppNativeUriEnrichers(
                      new TrackingEnricher(
                          appContext, new UserAgentIdProvider(appContext), visitIdProvider),
                      new ContentParamsEnricher(appContext, new BuildInfoProvider()),
                      new SuccessUriEnricher(appContext),
                      new SharedLoginEnricher(
                          appContext,
                          accountManager,
                          new OneTimeTokenProvider(ottClient),
                          new AccessTokenProviderFactory(appContext)))),
              new CanvasEventParser(
                  anaGeneralResolver, provideUppNativeFeatureConfigProvider.get(), accountManager),
              new UppNativeErrorManager(moduleAdapter),
              accountManager);
      // Every injected activity gets the same dispatcher instance that the component was built
      // with.
      activity.anaDispatcher = anaDispatcher;
    }
  }
}
