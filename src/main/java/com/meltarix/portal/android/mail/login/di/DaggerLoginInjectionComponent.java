/*
 * Assembles the login screens' dependency graph from a LoginInjectionModule and a
 * ConnectionModule, both of which must be handed to the builder before build(). The component
 * keeps eight providers wrapped in SingleCheck, so the context, time retriever, module adapter,
 * install referrer client, default shared preferences, coroutine dispatcher, tracker and
 * background dispatcher are each created once per component and then reused. Every other object,
 * including helpers, view-model factories and values taken straight from module methods, is built
 * afresh on each request. The inject methods fill activities and wizard steps by handing these
 * objects to their members injectors.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper;
import com.meltarix.portal.android.mail.login.application.ReportException;
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity;
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity;
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardViewModelFactory;
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService;
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity;
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationViewModelFactory;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerLoginInjectionComponent {
  private DaggerLoginInjectionComponent() {
  }

  /**
   * Returns the builder through the interface type, so callers can reach only the two module
   * setters and build().
   */
  public static LoginInjectionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two modules until build(); a setter may be called more than once, and the last value
   * wins.
   */
  private static final class Builder implements LoginInjectionComponent.Builder {
    private LoginInjectionModule loginInjectionModule;

    private ConnectionModule connectionModule;

    @Override
    public Builder loginInjectionModule(LoginInjectionModule loginInjectionModule) {
      // Null is rejected here with a NullPointerException, so a missing module at build time can
      // only mean this setter was never called.
      this.loginInjectionModule = Preconditions.checkNotNull(loginInjectionModule);
      return this;
    }

    @Override
    public Builder connectionModule(ConnectionModule connectionModule) {
      this.connectionModule = Preconditions.checkNotNull(connectionModule);
      return this;
    }

    @Override
    public LoginInjectionComponent build() {
      // Each check throws an IllegalStateException naming the module class if its setter was
      // skipped, so no component is ever built with a null module.
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      Preconditions.checkBuilderRequirement(connectionModule, ConnectionModule.class);
      return new LoginInjectionComponentImpl(loginInjectionModule, connectionModule);
    }
  }

  /**
   * One instance is one graph: the SingleCheck caches live in its fields, so two components built
   * from the same modules still hold separate cached objects.
   */
  public static final class LoginInjectionComponentImpl implements LoginInjectionComponent {
    private final LoginInjectionComponentImpl loginInjectionComponentImpl = this;

    private final LoginInjectionModule loginInjectionModule;

    private final ConnectionModule connectionModule;

    /**
     * Set in initialize() and read by the private builders and inject methods below; they stay
     * null until the constructor has run initialize().
     */
    private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoginModuleAdapter> provideModuleAdapterProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<InstallReferrerClient> provideInstallReferrerClientProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<CoroutineContext> provideBackgroundDispatcherProvider;

    public LoginInjectionComponentImpl(LoginInjectionModule loginInjectionModuleParam,
        ConnectionModule connectionModuleParam) {
      this.loginInjectionModule = loginInjectionModuleParam;
      this.connectionModule = connectionModuleParam;
      // The modules are stored before initialize() runs because the uncached builders below read
      // these fields, while initialize() uses the parameters to set up the cached providers.
      initialize(loginInjectionModuleParam, connectionModuleParam);
    }

    /**
     * Builds a new storage on each call, though the context and time retriever it receives are the
     * cached ones.
     */
    private LoginWizardStorage loginWizardStorage() {
      return new LoginWizardStorage(provideContextProvider.get(), timeRetrieverProvider.get());
    }

    /**
     * The client, preferences, adapter and dispatcher are shared, but each call builds a new
     * helper.
     */
    private InstallReferrerHelper installReferrerHelper() {
      return new InstallReferrerHelper(provideInstallReferrerClientProvider.get(), provideDefaultSharedPreferencesProvider.get(), provideModuleAdapterProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    private ForceAppUpdateHelper forceAppUpdateHelper() {
      // The app update manager comes from the module on every call and is not cached by this
      // component, unlike the dispatcher and tracker.
      return new ForceAppUpdateHelper(LoginInjectionModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(loginInjectionModule), provideCoroutineDispatcherProvider.get(), provideTrackerProvider.get());
    }

    private LoginWizardViewModelFactory loginWizardViewModelFactory() {
      // Pulls in a new LoginWizardHelper and a new InstallReferrerHelper, so each call creates a
      // fresh helper chain, including a new LoginWizardStorage, while the tracker, context and
      // background dispatcher are the shared instances.
      return new LoginWizardViewModelFactory(provideTrackerProvider.get(), LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule), getLoginWizardHelper(), provideContextProvider.get(), installReferrerHelper(), provideBackgroundDispatcherProvider.get());
    }

    private WebAuthenticationViewModelFactory webAuthenticationViewModelFactory() {
      // The authorization code grant handler is taken from the module on each call; only the
      // context, tracker and adapter come from the cached providers.
      return new WebAuthenticationViewModelFactory(provideContextProvider.get(), provideTrackerProvider.get(), provideModuleAdapterProvider.get(), LoginInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(loginInjectionModule));
    }

    private InternetConnectionService internetConnectionService() {
      // The connectivity manager is obtained from the module and passed straight into the
      // connection service method, so each call makes two module calls, and both results are
      // null-checked.
      return ConnectionModule_ProvideConnectionServiceFactory.provideConnectionService(connectionModule, ConnectionModule_ProvideConnectivityManagerFactory.provideConnectivityManager(connectionModule));
    }

    /**
     * Only the cached providers are set up here, and order matters: a factory's create() receives
     * the provider field's value at that moment, so provideContextProvider must be assigned before
     * the install referrer client and shared preferences factories capture it, or they would hold
     * null.
     */
    private void initialize(final LoginInjectionModule loginInjectionModuleParam,
        final ConnectionModule connectionModuleParam) {
      this.provideContextProvider = SingleCheck.provider(LoginInjectionModule_ProvideContextFactory.create(loginInjectionModuleParam));
      // The time retriever needs no module, so its factory is created without arguments.
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.provideModuleAdapterProvider = SingleCheck.provider(LoginInjectionModule_ProvideModuleAdapterFactory.create(loginInjectionModuleParam));
      this.provideInstallReferrerClientProvider = SingleCheck.provider(LoginInjectionModule_ProvideInstallReferrerClientFactory.create(loginInjectionModuleParam, provideContextProvider));
      this.provideDefaultSharedPreferencesProvider = SingleCheck.provider(LoginInjectionModule_ProvideDefaultSharedPreferencesFactory.create(loginInjectionModuleParam, provideContextProvider));
      // The dispatcher and tracker factories are constructed without the module, so these two
      // values do not depend on the module instance passed in.
      this.provideCoroutineDispatcherProvider = SingleCheck.provider(new LoginInjectionModule_ProvideCoroutineDispatcherFactory());
      this.provideTrackerProvider = SingleCheck.provider(new LoginInjectionModule_ProvideTrackerFactory());
      this.provideBackgroundDispatcherProvider = SingleCheck.provider(LoginInjectionModule_ProvideBackgroundDispatcherFactory.create(loginInjectionModuleParam));
    }

    @Override
    public LoginWizardHelper getLoginWizardHelper() {
      // Each call returns a new helper with a new storage; a caller that needs one shared helper
      // must keep the returned object.
      return new LoginWizardHelper(provideContextProvider.get(), loginWizardStorage(), provideModuleAdapterProvider.get(), LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule), timeRetrieverProvider.get());
    }

    @Override
    public MailWizardStepProvider getMailWizardStepProvider() {
      // Not cached: each call asks the module for an account manager and then for the step
      // provider built from it.
      return LoginInjectionModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginInjectionModule, LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule));
    }

    @Override
    public ReportException getReportException() {
      // Delegates to the module on every call; the same module method also supplies
      // WebAuthenticationActivity's report exception below.
      return LoginInjectionModule_ProvideReportExceptionFactory.provideReportException(loginInjectionModule);
    }

    @Override
    public void inject(LoginWizardActivity loginWizardActivity) {
      // The inject methods return nothing, so the instance returned by the private helper is
      // discarded; the members are set on the object passed in.
      injectLoginWizardActivity(loginWizardActivity);
    }

    @Override
    public void inject(CardDavWizardStep cardDavWizardStep) {
      injectCardDavWizardStep(cardDavWizardStep);
    }

    @Override
    public void inject(NewsPushWizardStep newsPushWizardStep) {
      injectNewsPushWizardStep(newsPushWizardStep);
    }

    @Override
    public void inject(CalDavWizardStep calDavWizardStep) {
      injectCalDavWizardStep(calDavWizardStep);
    }

    @Override
    public void inject(WebAuthenticationActivity webAuthenticationActivity) {
      injectWebAuthenticationActivity(webAuthenticationActivity);
    }

    @Override
    public void inject(AuthenticationMainActivity authenticationMainActivity) {
      injectAuthenticationMainActivity(authenticationMainActivity);
    }

    /**
     * The view-model factory is injected first, which builds a whole new helper chain for each
     * injection; the adapter and tracker that follow are the shared ones.
     */
    private LoginWizardActivity injectLoginWizardActivity(LoginWizardActivity instance) {
      LoginWizardActivity_MembersInjector.injectLoginWizardViewModelFactory(instance, loginWizardViewModelFactory());
      LoginWizardActivity_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      LoginWizardActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * The three wizard steps are wired alike, each getting the shared module adapter and
     * background dispatcher, so once cached, all steps of one component use the same dispatcher
     * instance.
     */
    private CardDavWizardStep injectCardDavWizardStep(CardDavWizardStep instance) {
      CardDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      CardDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      return instance;
    }

    private NewsPushWizardStep injectNewsPushWizardStep(NewsPushWizardStep instance) {
      NewsPushWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      NewsPushWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      return instance;
    }

    private CalDavWizardStep injectCalDavWizardStep(CalDavWizardStep instance) {
      CalDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      CalDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      return instance;
    }

    /**
     * Five members are set; the custom tabs launcher, report exception and account manager each
     * come from a fresh module call rather than a cache.
     */
    private WebAuthenticationActivity injectWebAuthenticationActivity(WebAuthenticationActivity instance) {
      WebAuthenticationActivity_MembersInjector.injectFactory(instance, webAuthenticationViewModelFactory());
      WebAuthenticationActivity_MembersInjector.injectCustomTabsLauncher(instance, LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
      WebAuthenticationActivity_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      WebAuthenticationActivity_MembersInjector.injectReportException(instance, LoginInjectionModule_ProvideReportExceptionFactory.provideReportException(loginInjectionModule));
      WebAuthenticationActivity_MembersInjector.injectAccountManager(instance, LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule));
      return instance;
    }

    /**
     * The force-update helper and connection service are built new for this injection, while the
     * adapter and tracker are the component-wide cached instances.
     */
    private AuthenticationMainActivity injectAuthenticationMainActivity(AuthenticationMainActivity instance) {
      AuthenticationMainActivity_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
      AuthenticationMainActivity_MembersInjector.injectCustomTabsLauncher(instance, LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
      AuthenticationMainActivity_MembersInjector.injectForceAppUpdateHelper(instance, forceAppUpdateHelper());
      AuthenticationMainActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AuthenticationMainActivity_MembersInjector.injectConnectionService(instance, internetConnectionService());
      return instance;
    }
  }
}
