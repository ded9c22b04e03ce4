/*
 * Builds the authentication feature's object graph with Dagger from one required
 * AuthenticationInjectionModule. A Builder checks that the module was set, and the component's
 * constructor then creates a chain of providers whose factories read from the module and from each
 * other. Providers wrapped in DoubleCheck or SingleCheck keep one instance per component. Bare
 * factories call their constructor or module method again on every get(). The interface methods
 * each read one of these providers or assemble a fresh object from cached parts, so the login and
 * relogin objects they return share one context, one module adapter and one pair of account
 * managers. initialize must run before initialize2, because the second reads provider fields that
 * the first assigns.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider_Factory;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.authenticator.AuthenticationService;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.authentication.authenticator.UserAgentIdInterceptor;
import com.meltarix.portal.authentication.authenticator.UserAgentIdInterceptor_Factory;
import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.DeleteOAuthRefreshTokenUseCase;
import com.meltarix.portal.authentication.login.DeleteOAuthRefreshTokenUseCase_Factory;
import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.PerformLoginUseCase;
import com.meltarix.portal.authentication.login.PerformLoginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;
import com.meltarix.portal.authentication.login.RestAccountSetUpController_Factory;
import com.meltarix.portal.authentication.login.SyncContactsUseCase;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.DebugRegistrationUrlProvider;
import com.meltarix.portal.authentication.login.authcodegrant.DebugRegistrationUrlProvider_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController_Factory;
import com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation.LoadPersonalAgentContextLocationUseCase;
import com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation.LoadPersonalAgentContextLocationUseCase_Factory;
import com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation.PersonalAgentContextLocationRequestBuilder_Factory;
import com.meltarix.portal.authentication.login.legacy.token.LegacyTokenRequestBuilder;
import com.meltarix.portal.authentication.login.legacy.token.LegacyTokenRequestBuilder_Factory;
import com.meltarix.portal.authentication.login.legacy.token.LoadLegacyTokenUseCase;
import com.meltarix.portal.authentication.login.legacy.token.LoadLegacyTokenUseCase_Factory;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.authentication.util.StringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Only a static holder for builder(); the private constructor keeps the class itself from ever
 * being instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAuthenticationInjectionComponent {
  private DaggerAuthenticationInjectionComponent() {
  }

  // Each call returns a new, empty Builder, so separate callers never share a half-configured
  // builder.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until authenticationInjectionModule(...) is called; build() refuses to proceed
     * while it is null.
     */
    private AuthenticationInjectionModule authenticationInjectionModule;

    private Builder() {
    }

    public Builder authenticationInjectionModule(
        AuthenticationInjectionModule authenticationInjectionModule) {
      // checkNotNull throws NullPointerException on a null module, so the failure surfaces at the
      // setter rather than later in build(); calling the setter again replaces the earlier module.
      this.authenticationInjectionModule = Preconditions.checkNotNull(authenticationInjectionModule);
      return this;
    }

    public AuthenticationInjectionComponent build() {
      // Throws IllegalStateException if the setter was never called. Every build() creates a
      // separate component with its own provider fields, so two components built from one Builder
      // share the module object but none of the cached instances.
      Preconditions.checkBuilderRequirement(authenticationInjectionModule, AuthenticationInjectionModule.class);
      return new AuthenticationInjectionComponentImpl(authenticationInjectionModule);
    }
  }

  // All scoped instances live in this object's provider fields, so callers share an instance only
  // when they use the same component.
  public static final class AuthenticationInjectionComponentImpl implements AuthenticationInjectionComponent {
    private final AuthenticationInjectionComponentImpl authenticationInjectionComponentImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize: the module's context method runs once, on the first
     * get(), and later calls return that same value with thread-safe locking.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<LoadPersonalAgentContextLocationUseCase> loadPersonalAgentContextLocationUseCaseProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    /**
     * Public, as are legacyLoginControllerProvider and provideLoginUseCaseProvider, so code that
     * holds the concrete component class can read these providers directly instead of going
     * through the interface methods.
     */
    public Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Every field typed as a generated factory class, like this one, is unscoped: each get() on it
     * calls the constructor or module method again instead of returning a cached value.
     */
    private UserAgentIdInterceptor_Factory userAgentIdInterceptorProvider;

    private UserAgentIdProvider_Factory userAgentIdProvider;

    private AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory provideAuthenticationOkhttpClientProvider;

    private Provider<JsonOAuth2ClientFactoryFactory> provideJsonOAuth2ClientFactoryFactoryProvider;

    private OAuth2AuthenticatorFactory_Factory oAuth2AuthenticatorFactoryProvider;

    private Provider<AuthorizationCodeGrantHandler> provideMfaCodeGrantHandlerProvider;

    private AuthenticationInjectionModule_ProvideEncryptHelperFactory provideEncryptHelperProvider;

    private Provider<AuthenticationModuleAdapter> provideModuleAdapterProvider;

    private Provider<SystemAccountManager> provideSystemAccountManagerProvider;

    private DeleteOAuthRefreshTokenUseCase_Factory deleteOAuthRefreshTokenUseCaseProvider;

    /**
     * Cached with SingleCheck rather than DoubleCheck: the first instance is kept, but without
     * locking, so concurrent first calls may each build one.
     */
    private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    private Provider<DataStoreProvider> provideDataStoreProvider;

    private Provider<StringResourceProvider> provideStringResourcesProvider;

    private Provider<LegacyTokenRequestBuilder> legacyTokenRequestBuilderProvider;

    private Provider<LoadLegacyTokenUseCase> loadLegacyTokenUseCaseProvider;

    public Provider<LegacyLoginController> legacyLoginControllerProvider;

    private Provider<PreferencesInterface> providePreferencesInterfaceProvider;

    private AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory providesCoroutineDispatcherProvider;

    private Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

    private Provider<AccountSetUpInterface> providesAccountSetUpInterfaceProvider;

    private PerformLoginUseCaseImpl_Factory performLoginUseCaseImplProvider;

    private Provider<LoginWithCodeGrantUseCase> provideLoginWithCodeGrantUseCaseProvider;

    public Provider<PerformLoginUseCase> provideLoginUseCaseProvider;

    private Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider;

    private Provider<ReloginUseCase> provideReloginUseCaseProvider;

    private Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseImplProvider;

    private Provider<LegacyReloginUseCase> provideLegacyReloginUseCaseProvider;

    private ReloginWithCodeGrantUseCaseImpl_Factory reloginWithCodeGrantUseCaseImplProvider;

    private Provider<ReloginWithCodeGrantUseCase> provideReloginWithCodeGrantUseCaseProvider;

    /**
     * Kept after construction because provideAccountSetUpInterface passes it straight to the
     * module factory's static method.
     */
    private final AuthenticationInjectionModule authenticationInjectionModule;

    public AuthenticationInjectionComponentImpl(
        AuthenticationInjectionModule authenticationInjectionModuleParam) {
      this.authenticationInjectionModule = authenticationInjectionModuleParam;
      // initialize2 hands fields such as provideModuleAdapterProvider,
      // oAuth2LoginControllerProvider and legacyLoginControllerProvider to new factories. A
      // factory captures the field's value when it is constructed, so swapping these two calls
      // would leave nulls inside those factories.
      initialize(authenticationInjectionModuleParam);
      initialize2(authenticationInjectionModuleParam);

    }

    /**
     * A new UserAgentIdProvider per call; only the context behind it is shared, taken from the
     * scoped context provider.
     */
    private UserAgentIdProvider userAgentIdProvider() {
      return new UserAgentIdProvider(provideAppContextProvider.get());
    }

    /**
     * Each call builds a fresh interceptor around a fresh UserAgentIdProvider.
     */
    private UserAgentIdInterceptor userAgentIdInterceptor() {
      return new UserAgentIdInterceptor(userAgentIdProvider());
    }

    /**
     * OkHttp's newBuilder copies the cached base client's settings and shares its connection pool
     * and dispatcher. The user-agent interceptor is added only to the copy, so the client returned
     * by provideOkHttpClient stays without it. Each call yields a new client object.
     */
    private OkHttpClient authenticationHttpClientOkHttpClient() {
      return provideOkHttpClientProvider.get().newBuilder().addInterceptor(userAgentIdInterceptor()).build();
    }

    /**
     * Each call builds a new authenticator factory with its own derived HTTP client and
     * DebugRegistrationUrlProvider; only the JSON client factory factory and the context are the
     * component's cached instances.
     */
    private OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory() {
      return new OAuth2AuthenticatorFactory(authenticationHttpClientOkHttpClient(), provideJsonOAuth2ClientFactoryFactoryProvider.get(), new DebugRegistrationUrlProvider(provideAppContextProvider.get()));
    }

    /**
     * Built in the same argument order as RestAccountSetUpController_Factory in initialize2, so
     * this path and the provider path produce equivalent controllers.
     */
    private RestAccountSetUpController restAccountSetUpController() {
      // Uses the cached collaborators.
      return new RestAccountSetUpController(provideModuleAdapterProvider.get(), oAuth2LoginControllerProvider.get(), providePreferencesInterfaceProvider.get(), provideSystemAccountManagerProvider.get(), provideAppContextProvider.get());
    }

    /**
     * Assigns providers in dependency order: each factory constructed here receives fields
     * assigned earlier in this method. For example, the OAuth2 authenticator factory needs the
     * authentication client provider, which needs the user-agent interceptor provider, which needs
     * the user-agent id provider. Moving a line above the assignment it reads would pass null into
     * that factory.
     */
    private void initialize(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
      this.provideAppContextProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideAppContextFactory(authenticationInjectionModuleParam));
      // This factory receives no module instance, unlike the context factory above, so the module
      // cannot influence which account manager is produced.
      this.provideAccountManagerProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideAccountManagerFactory());
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory.create(authenticationInjectionModuleParam));
      // Unscoped: each get() creates a new use case, but all of them share the one non-redirect
      // client cached on the line above.
      this.loadPersonalAgentContextLocationUseCaseProvider = LoadPersonalAgentContextLocationUseCase_Factory.create(provideNonRedirectOkHttpClientProvider, PersonalAgentContextLocationRequestBuilder_Factory.create());
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(authenticationInjectionModuleParam, provideAppContextProvider, provideAccountManagerProvider));
      this.provideMobileServiceInterceptorProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideMobileServiceInterceptorFactory(authenticationInjectionModuleParam, provideNetworkCommunicatorProvider));
      // The base client is cached here. The authentication client and the user-agent clients are
      // derived from it, while the refresh-token delete use case receives this base client
      // unchanged.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideOkHttpClientFactory(authenticationInjectionModuleParam));
      this.userAgentIdProvider = new UserAgentIdProvider_Factory(provideAppContextProvider);
      this.userAgentIdInterceptorProvider = new UserAgentIdInterceptor_Factory(userAgentIdProvider);
      // Unscoped, so every get() calls the module's authentication-client method again; each
      // OAuth2AuthenticatorFactory built by the factory below receives the result of its own call.
      this.provideAuthenticationOkhttpClientProvider = new AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory(authenticationInjectionModuleParam, provideOkHttpClientProvider, userAgentIdInterceptorProvider);
      this.provideJsonOAuth2ClientFactoryFactoryProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideJsonOAuth2ClientFactoryFactoryFactory(authenticationInjectionModuleParam));
      this.oAuth2AuthenticatorFactoryProvider = new OAuth2AuthenticatorFactory_Factory(provideAuthenticationOkhttpClientProvider, provideJsonOAuth2ClientFactoryFactoryProvider, new DebugRegistrationUrlProvider_Factory(provideAppContextProvider));
      // Cached, so the code-grant handler keeps the authenticator factory it received on its first
      // get() for the component's lifetime. The login controller below draws a separate one from
      // the same unscoped factory.
      this.provideMfaCodeGrantHandlerProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(authenticationInjectionModuleParam, oAuth2AuthenticatorFactoryProvider));
      // Unscoped: each consumer's get() calls the module's encrypt-helper method again rather than
      // reading a shared cached value.
      this.provideEncryptHelperProvider = new AuthenticationInjectionModule_ProvideEncryptHelperFactory(authenticationInjectionModuleParam);
      this.provideModuleAdapterProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideModuleAdapterFactory(authenticationInjectionModuleParam));
      this.provideSystemAccountManagerProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideSystemAccountManagerFactory());
      this.deleteOAuthRefreshTokenUseCaseProvider = new DeleteOAuthRefreshTokenUseCase_Factory(provideJsonOAuth2ClientFactoryFactoryProvider, provideOkHttpClientProvider, provideSystemAccountManagerProvider, provideEncryptHelperProvider);
      // On its first get() the controller receives the cached code-grant handler and adapter
      // together with a new authenticator factory, encrypt helper and refresh-token delete use
      // case.
      this.oAuth2LoginControllerProvider = SingleCheck.provider(new OAuth2LoginController_Factory(provideMfaCodeGrantHandlerProvider, oAuth2AuthenticatorFactoryProvider, provideEncryptHelperProvider, provideModuleAdapterProvider, deleteOAuthRefreshTokenUseCaseProvider));
      this.provideDataStoreProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideDataStoreProviderFactory.create(authenticationInjectionModuleParam));
      // Unscoped, as are the token request builder and token use case built from it: each get()
      // makes new ones, and only the adapter and the non-redirect client behind them are cached.
      this.provideStringResourcesProvider = AuthenticationInjectionModule_ProvideStringResourcesProviderFactory.create(authenticationInjectionModuleParam);
      this.legacyTokenRequestBuilderProvider = LegacyTokenRequestBuilder_Factory.create(provideStringResourcesProvider, provideModuleAdapterProvider);
      this.loadLegacyTokenUseCaseProvider = LoadLegacyTokenUseCase_Factory.create(legacyTokenRequestBuilderProvider, provideNonRedirectOkHttpClientProvider);
      // DoubleCheck makes the legacy controller keep the first encrypt helper, personal-agent use
      // case and legacy token use case it receives; the raw Provider cast compiles only because of
      // the rawtypes and unchecked warnings suppressed on the outer class.
      this.legacyLoginControllerProvider = DoubleCheck.provider(LegacyLoginController_Factory.create(provideAppContextProvider, (Provider) provideEncryptHelperProvider, loadPersonalAgentContextLocationUseCaseProvider, loadLegacyTokenUseCaseProvider));
      this.providePreferencesInterfaceProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(authenticationInjectionModuleParam));
    }

    /**
     * Every provider read here was assigned in initialize; this method only adds the setup, login
     * and relogin bindings on top of them.
     */
    private void initialize2(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
      // Unscoped and built without the module; every use case below that takes a dispatcher draws
      // it from this factory on its own get().
      this.providesCoroutineDispatcherProvider = new AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory();
      // Unscoped: each get() builds a new controller from cached collaborators.
      this.restAccountSetUpControllerProvider = new RestAccountSetUpController_Factory(provideModuleAdapterProvider, oAuth2LoginControllerProvider, providePreferencesInterfaceProvider, provideSystemAccountManagerProvider, provideAppContextProvider);
      // Unscoped: each get() passes a newly built RestAccountSetUpController through the module's
      // method.
      this.providesAccountSetUpInterfaceProvider = AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.create(authenticationInjectionModuleParam, restAccountSetUpControllerProvider);
      // One use case logs in with an authorization code, for the web login and for every caller
      // of the code-grant login alike.
      this.performLoginUseCaseImplProvider = new PerformLoginUseCaseImpl_Factory(providesAccountSetUpInterfaceProvider, provideModuleAdapterProvider, providesCoroutineDispatcherProvider, provideAccountManagerProvider);
      // The impl factory is unscoped, and each of these two DoubleCheck providers caches only the
      // result of its own module method on its first get().
      this.provideLoginWithCodeGrantUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory.create(authenticationInjectionModuleParam, performLoginUseCaseImplProvider));
      this.provideLoginUseCaseProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideLoginUseCaseFactory(authenticationInjectionModuleParam, performLoginUseCaseImplProvider));
      // The impl factory is unscoped, but the DoubleCheck wrapper on the next line means the
      // module's relogin binding is resolved once per component.
      this.reloginUseCaseImplProvider = ReloginUseCaseImpl_Factory.create(provideSystemAccountManagerProvider, oAuth2LoginControllerProvider, provideModuleAdapterProvider, providesCoroutineDispatcherProvider, provideDataStoreProvider);
      this.provideReloginUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideReloginUseCaseFactory.create(authenticationInjectionModuleParam, reloginUseCaseImplProvider));
      // Relogin on the legacy path reuses the cached legacy controller and the cached data store
      // provider.
      this.legacyReloginUseCaseImplProvider = LegacyReloginUseCaseImpl_Factory.create(legacyLoginControllerProvider, providesCoroutineDispatcherProvider, provideDataStoreProvider);
      this.provideLegacyReloginUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory.create(authenticationInjectionModuleParam, legacyReloginUseCaseImplProvider));
      // Draws the same SingleCheck login controller that ReloginUseCaseImpl and
      // RestAccountSetUpController use, plus both cached account managers.
      this.reloginWithCodeGrantUseCaseImplProvider = new ReloginWithCodeGrantUseCaseImpl_Factory(providesCoroutineDispatcherProvider, oAuth2LoginControllerProvider, provideModuleAdapterProvider, provideAccountManagerProvider, provideSystemAccountManagerProvider);
      this.provideReloginWithCodeGrantUseCaseProvider = DoubleCheck.provider(new AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(authenticationInjectionModuleParam, reloginWithCodeGrantUseCaseImplProvider));
    }

    @Override
    public NetworkCommunicatorProvider provideNetworkCommunicatorProvider() {
      // The first call also resolves the cached context and account manager, because the
      // communicator factory depends on both.
      return provideNetworkCommunicatorProvider.get();
    }

    @Override
    public MobileServiceInterceptor provideMobileServiceInterceptor() {
      // The first call builds the network communicator provider if nothing has needed it yet,
      // because the interceptor depends on it.
      return provideMobileServiceInterceptorProvider.get();
    }

    @Override
    public OAuth2LoginController provideOAuth2LoginController() {
      // Returns the SingleCheck instance: the same object after the first get() completes, with no
      // locking around that first build.
      return oAuth2LoginControllerProvider.get();
    }

    @Override
    public AuthenticationModuleAdapter provideModuleAdapter() {
      return provideModuleAdapterProvider.get();
    }

    @Override
    public Context provideAppContext() {
      return provideAppContextProvider.get();
    }

    @Override
    public AccountManager provideAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @Override
    public OkHttpClient provideOkHttpClient() {
      // The base client, without the user-agent interceptor that authentication clients derived
      // from it carry.
      return provideOkHttpClientProvider.get();
    }

    @Override
    public JsonOAuth2ClientFactoryFactory provideJsonOAuth2ClientFactoryFactory() {
      return provideJsonOAuth2ClientFactoryFactoryProvider.get();
    }

    /**
     * Bypasses restAccountSetUpControllerProvider and calls the module's static method directly
     * with a controller from restAccountSetUpController().
     */
    @Override
    public AccountSetUpInterface provideAccountSetUpInterface() {
      // A new RestAccountSetUpController is built on every call. Callers
      // never share an instance with each other or with the one held by the cached login use
      // cases.
      return AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.providesAccountSetUpInterface(authenticationInjectionModule, restAccountSetUpController());
    }

    @Override
    public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
      // The handler is cached, so it holds the authenticator factory it received when it was first
      // built.
      return provideMfaCodeGrantHandlerProvider.get();
    }

    @Override
    public LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase() {
      return provideLoginWithCodeGrantUseCaseProvider.get();
    }

    @Override
    public PerformLoginUseCase provideLoginUseCase() {
      // Cached per component by DoubleCheck; the method behind it receives an impl from the
      // unscoped PerformLoginUseCaseImpl factory.
      return provideLoginUseCaseProvider.get();
    }

    @Override
    public ReloginUseCase provideReloginUseCase() {
      return provideReloginUseCaseProvider.get();
    }

    @Override
    public LegacyReloginUseCase provideLegacyReloginUseCase() {
      return provideLegacyReloginUseCaseProvider.get();
    }

    @Override
    public ReloginWithCodeGrantUseCase provideReloginWithCodeUseCase() {
      return provideReloginWithCodeGrantUseCaseProvider.get();
    }

    @Override
    public SyncContactsUseCase provideSyncContactsUseCase() {
      // Built fresh on every call, with a dispatcher fetched again from the unscoped factory; only
      // the module adapter is the cached instance.
      return new SyncContactsUseCase(provideModuleAdapterProvider.get(), (CoroutineDispatcher) providesCoroutineDispatcherProvider.get());
    }

    @Override
    public SystemAccountManager provideSystemAccountManager() {
      // The same instance handed to the login controller, the setup controller and the relogin use
      // cases of this component.
      return provideSystemAccountManagerProvider.get();
    }

    /**
     * No members are assigned here or in the other inject methods below; each returns without
     * reading or changing its argument.
     */
    @Override
    public void inject(LoginUseCase loginUseCase) {
    }

    @Override
    public void inject(LoginWithCodeGrantUseCase loginWithCodeGrantUseCase) {
    }

    @Override
    public void inject(ReloginUseCase loginUseCase) {
    }

    @Override
    public void inject(LegacyReloginUseCase legacyReloginUseCase) {
    }

    @Override
    public void inject(SyncContactsUseCase syncContactsUseCase) {
    }

    @Override
    public void inject(Authenticator authenticator) {
    }

    @Override
    public void inject(AuthenticationService authenticationService) {
      // The service takes its members from this component in onCreate.
    }
  }
}
