/*
 * Assembles the alert-center object graph for one AlertCenterInjectionModule and uses it to fill
 * fields of the account notification view model factory and the UPP activity. The Builder takes
 * the module, build wires every provider once in initialize, and later calls resolve them lazily.
 * The database, module adapter, repository and tracker sit behind DoubleCheck, so each exists once
 * per component and is shared by all injections. The context and OkHttp client sit behind
 * SingleCheck. The ANA dispatcher and resolver are read straight from the module rather than
 * through providers.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager;
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager_Factory;
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator_Factory;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.alertcenter.tracking.AlertCenterTracker;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory_MembersInjector;
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity;
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity_MembersInjector;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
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
public final class DaggerAlertCenterInjectionComponent {
  private DaggerAlertCenterInjectionComponent() {
  }

  // Each component has its own DoubleCheck caches, so two components never share scoped objects
  // through this class.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AlertCenterInjectionModule alertCenterInjectionModule;

    private Builder() {
    }

    public Builder alertCenterInjectionModule(AlertCenterInjectionModule alertCenterInjectionModule) {
      // A null module is rejected here with NullPointerException, so build can only fail when this
      // setter was never called.
      this.alertCenterInjectionModule = Preconditions.checkNotNull(alertCenterInjectionModule);
      return this;
    }

    public AlertCenterInjectionComponent build() {
      // Throws IllegalStateException naming AlertCenterInjectionModule if the setter was skipped;
      // there is no default module.
      Preconditions.checkBuilderRequirement(alertCenterInjectionModule, AlertCenterInjectionModule.class);
      return new AlertCenterInjectionComponentImpl(alertCenterInjectionModule);
    }
  }

  public static final class AlertCenterInjectionComponentImpl implements AlertCenterInjectionComponent {
    private final AlertCenterInjectionModule alertCenterInjectionModule;

    private final AlertCenterInjectionComponentImpl alertCenterInjectionComponentImpl = this;

    /**
     * Provider fields are assigned only in initialize and never replaced, so every consumer wired
     * there holds these exact instances.
     */
    private Provider<Context> provideContext$alertcenter_mailcomReleaseProvider;

    private Provider<AlertCenterDataStoreManager> alertCenterDataStoreManagerProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider$alertcenter_mailcomReleaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$alertcenter_mailcomReleaseProvider;

    private Provider<AlertCenterNetworkCommunicatorProvider> alertCenterNetworkCommunicatorProvider;

    private Provider<AlertCenterCommunicator> alertCenterCommunicatorProvider;

    private Provider<AlertCenterDatabase> provideAlertCenterDatabase$alertcenter_mailcomReleaseProvider;

    private Provider<AlertCenterModuleAdapter> getModuleAdapterProvider;

    private Provider<AlertCenterRepository> provideAlertCenterRepository$alertcenter_mailcomReleaseProvider;

    /**
     * Public, unlike the other providers. It is the same DoubleCheck instance used to build each
     * AlertCenterTracker, so all trackers wrap one Tracker.
     */
    public Provider<Tracker> provideTrackerProvider;

    public AlertCenterInjectionComponentImpl(AlertCenterInjectionModule alertCenterInjectionModuleParam) {
      this.alertCenterInjectionModule = alertCenterInjectionModuleParam;
      // initialize must run before any accessor because every provider field is null until it
      // does; the constructor is its only caller.
      initialize(alertCenterInjectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlertCenterInjectionModule alertCenterInjectionModuleParam) {
      // Order matters because each create call captures the provider objects passed to it, so a
      // provider must be assigned before any line that uses it. For example, moving the data store
      // manager line above this one would hand its factory a null context provider.
      this.provideContext$alertcenter_mailcomReleaseProvider = SingleCheck.provider(AlertCenterInjectionModule_ProvideContext$alertcenter_mailcomReleaseFactory.create(alertCenterInjectionModuleParam));
      this.alertCenterDataStoreManagerProvider = AlertCenterDataStoreManager_Factory.create(provideContext$alertcenter_mailcomReleaseProvider);
      this.provideNetworkCommunicatorProvider$alertcenter_mailcomReleaseProvider = AlertCenterInjectionModule_ProvideNetworkCommunicatorProvider$alertcenter_mailcomReleaseFactory.create(alertCenterInjectionModuleParam);
      // SingleCheck memoizes the first client without locking. Racing first calls may each ask the
      // module, but afterwards one client is returned.
      this.provideOkHttpClient$alertcenter_mailcomReleaseProvider = SingleCheck.provider(AlertCenterInjectionModule_ProvideOkHttpClient$alertcenter_mailcomReleaseFactory.create(alertCenterInjectionModuleParam));
      this.alertCenterNetworkCommunicatorProvider = AlertCenterNetworkCommunicatorProvider_Factory.create(provideNetworkCommunicatorProvider$alertcenter_mailcomReleaseProvider, provideOkHttpClient$alertcenter_mailcomReleaseProvider, provideContext$alertcenter_mailcomReleaseProvider);
      this.alertCenterCommunicatorProvider = AlertCenterCommunicator_Factory.create(alertCenterNetworkCommunicatorProvider);
      // DoubleCheck builds the database at most once per component, even under concurrent first
      // access, and the repository below receives this wrapped provider.
      this.provideAlertCenterDatabase$alertcenter_mailcomReleaseProvider = DoubleCheck.provider(AlertCenterInjectionModule_ProvideAlertCenterDatabase$alertcenter_mailcomReleaseFactory.create(alertCenterInjectionModuleParam, provideContext$alertcenter_mailcomReleaseProvider));
      this.getModuleAdapterProvider = DoubleCheck.provider(AlertCenterInjectionModule_GetModuleAdapterFactory.create(alertCenterInjectionModuleParam));
      // The repository depends on four providers assigned above. The data store manager and
      // communicator providers are unscoped, but they are resolved only when the repository is
      // first built, which DoubleCheck limits to once.
      this.provideAlertCenterRepository$alertcenter_mailcomReleaseProvider = DoubleCheck.provider(AlertCenterInjectionModule_ProvideAlertCenterRepository$alertcenter_mailcomReleaseFactory.create(alertCenterInjectionModuleParam, alertCenterDataStoreManagerProvider, alertCenterCommunicatorProvider, provideAlertCenterDatabase$alertcenter_mailcomReleaseProvider, getModuleAdapterProvider));
      this.provideTrackerProvider = DoubleCheck.provider(AlertCenterInjectionModule_ProvideTrackerFactory.create(alertCenterInjectionModuleParam));
    }

    /** The host's ANA dispatcher, account manager and resolver, as the module holds them. */
    public AnaDispatcher getAnaDispatcher() {
      return alertCenterInjectionModule.anaDispatcher;
    }

    public AccountManager getAccountManager() {
      // Unlike the two neighbouring getters, this calls a module method every time, with no
      // caching or null check here.
      return alertCenterInjectionModule.provideAccountManager$alertcenter_mailcomRelease();
    }

    public AnaGeneralResolver getAnaGeneralResolver() {
      return alertCenterInjectionModule.anaGeneralResolver;
    }

    @Override
    public AlertCenterRepository provideAlertCenterRepository() {
      // Returns the same repository on every call for this component, built on the first call.
      return provideAlertCenterRepository$alertcenter_mailcomReleaseProvider.get();
    }

    @Override
    public void inject(AccountNotificationScreenViewModelFactory accountNotificationScreenViewModelFactory) {
      injectAccountNotificationScreenViewModelFactory(accountNotificationScreenViewModelFactory);
    }

    @Override
    public void inject(UppActivity uppActivity) {
      injectUppActivity(uppActivity);
    }

    private AccountNotificationScreenViewModelFactory injectAccountNotificationScreenViewModelFactory(
        AccountNotificationScreenViewModelFactory instance) {
      // The fields are set in this order: account manager, tracker, repository, resolver. The
      // repository is the shared scoped instance, while the account manager comes from a new
      // module call.
      AccountNotificationScreenViewModelFactory_MembersInjector.injectAccountManager(instance, getAccountManager());
      // A new AlertCenterTracker is built for each injection, because it has no scoped provider of
      // its own.
      AccountNotificationScreenViewModelFactory_MembersInjector.injectAlertCenterTracker(instance, new AlertCenterTracker(provideTrackerProvider.get(), new TimeRetriever()));
      AccountNotificationScreenViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, provideAlertCenterRepository$alertcenter_mailcomReleaseProvider.get());
      AccountNotificationScreenViewModelFactory_MembersInjector.injectAnaGeneralResolver(instance, getAnaGeneralResolver());
      return instance;
    }

    private UppActivity injectUppActivity(UppActivity instance) {
      // Resolving the adapter here may trigger its first construction; after that, every injected
      // activity receives the same adapter.
      UppActivity_MembersInjector.injectAlertCenterModuleAdapter(instance, getModuleAdapterProvider.get());
      return instance;
    }
  }
}
