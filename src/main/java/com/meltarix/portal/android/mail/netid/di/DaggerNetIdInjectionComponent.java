/*
 * Builds the netID login object graph from one NetIdInjectionModule and injects it into
 * NetIdActivity. The Builder requires the module, and the private component implementation creates
 * all providers once in initialize, in dependency order. inject() then pulls the view-model
 * factory and custom-tabs launcher from those providers into the activity's fields. Most
 * module-provided objects are memoized with DoubleCheck, and the time retriever and view-model
 * factory with SingleCheck. The texts provider, follow-URI builder and login timer factories are
 * not cached.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder_Factory;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.QueryParser_Factory;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity_MembersInjector;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNetIdInjectionComponent {
  private DaggerNetIdInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetIdInjectionModule netIdInjectionModule;

    private Builder() {
    }

    public Builder netIdInjectionModule(NetIdInjectionModule netIdInjectionModule) {
      // Null is rejected here with NullPointerException instead of failing later inside a
      // provider.
      this.netIdInjectionModule = Preconditions.checkNotNull(netIdInjectionModule);
      return this;
    }

    public NetIdInjectionComponent build() {
      // Throws IllegalStateException if netIdInjectionModule() was never called.
      Preconditions.checkBuilderRequirement(netIdInjectionModule, NetIdInjectionModule.class);
      return new NetIdInjectionComponentImpl(netIdInjectionModule);
    }
  }

  private static final class NetIdInjectionComponentImpl implements NetIdInjectionComponent {
    private final NetIdInjectionComponentImpl netIdInjectionComponentImpl = this;

    private Provider<NetIdModuleAdapter> provideNetIdModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<NetIdTextsProvider> netIdTextsProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<FollowUriBuilder> followUriBuilderProvider;

    private Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    /**
     * Not memoized, so each get() goes back to the factory, which is wired to the single cached
     * time retriever.
     */
    private LoginTimer_Factory loginTimerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

    private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private NetIdInjectionComponentImpl(NetIdInjectionModule netIdInjectionModule) {

      initialize(netIdInjectionModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetIdInjectionModule netIdInjectionModule) {
      // DoubleCheck memoizes under synchronization, so concurrent first calls still yield one
      // instance per component; SingleCheck, used further down, only caches and may build more
      // than once under a race.
      this.provideNetIdModuleAdapterProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(netIdInjectionModule));
      this.provideAppContextProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideAppContextFactory(netIdInjectionModule));
      // Uncached, so each get() goes through the factory again, though every call reuses the
      // single app Context above.
      this.netIdTextsProvider = new NetIdTextsProvider_Factory(provideAppContextProvider);
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory());
      this.provideOkHttpClientProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideOkHttpClientFactory(netIdInjectionModule));
      // Must be set before the follow-URI builder and view-model factory, which capture this
      // reference when constructed; the communicator provider, client and context it takes must in
      // turn already be assigned.
      this.netIdModuleNetworkCommunicatorProvider = DoubleCheck.provider(new NetIdModuleNetworkCommunicatorProvider_Factory(provideNetworkCommunicatorProvider, provideOkHttpClientProvider, provideAppContextProvider));
      this.followUriBuilderProvider = new FollowUriBuilder_Factory(netIdModuleNetworkCommunicatorProvider);
      this.provideAccountManagerProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideAccountManagerFactory());
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.loginTimerProvider = new LoginTimer_Factory(timeRetrieverProvider);
      // The tracker binding is scoped to NetIdScope, so DoubleCheck keeps one tracker per
      // component.
      this.provideTrackerProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideTrackerFactory.create(netIdInjectionModule));
      // Needs the adapter, texts, follow-URI builder, communicator, account manager and login
      // timer providers, so it must come after all of them.
      this.netIdViewModelFactoryProvider = SingleCheck.provider(new NetIdViewModelFactory_Factory(provideNetIdModuleAdapterProvider, netIdTextsProvider, followUriBuilderProvider, netIdModuleNetworkCommunicatorProvider, provideAccountManagerProvider, loginTimerProvider));
      this.provideCustomTabsLauncherProvider = DoubleCheck.provider(new NetIdInjectionModule_ProvideCustomTabsLauncherFactory());
    }

    @Override
    public void inject(NetIdActivity netIdActivity) {
      // Delegates to the member injector; the activity is filled in place and nothing is returned
      // to the caller.
      injectNetIdActivity(netIdActivity);
    }

    private NetIdActivity injectNetIdActivity(NetIdActivity instance) {
      // SingleCheck hands every activity injected through this component the same view-model
      // factory once it has been built.
      NetIdActivity_MembersInjector.injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
      // Both fields are set after the activity exists, so the activity must call inject() before
      // reading either one.
      NetIdActivity_MembersInjector.injectCustomTabsLauncher(instance, provideCustomTabsLauncherProvider.get());
      return instance;
    }
  }
}
