/*
 * Fills the injectable fields of an AuthenticationService with values from Dagger providers. The
 * component builds one injector through create, passing one Provider per field, and calls
 * injectMembers on each service instance. injectMembers takes one value from each provider and
 * hands it to the matching static inject method, which assigns the field directly. The fields must
 * therefore be visible from this package. The static methods can also be called alone to set a
 * single field, for example in tests.
 */
package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * An empty QualifierMetadata means none of the six injected fields is requested with a qualifier
 * annotation.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  /**
   * Each provider is asked for a value on every injection, so whether services share an instance
   * depends on how the binding behind the provider is scoped.
   */
  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  /**
   * Despite its name, this holds a Provider of DataStoreProvider, not a DataStoreProvider itself.
   * The inject method receives the resolved value.
   */
  private final Provider<DataStoreProvider> dataStoreProvider;

  public AuthenticationService_MembersInjector(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.userAgentIdInterceptorProvider = userAgentIdInterceptorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, which component code calls when
   * wiring the graph.
   */
  public static MembersInjector<AuthenticationService> create(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    return new AuthenticationService_MembersInjector(moduleAdapterProvider,
        userAgentIdInterceptorProvider, accountManagerProvider, trackerProvider,
        oAuth2AuthenticatorFactoryProvider, dataStoreProvider);
  }

  /**
   * Fields are set in the order below, with exactly one get() per provider. If a provider throws,
   * the fields before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(AuthenticationService instance) {
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectUserAgentIdInterceptor(instance, userAgentIdInterceptorProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOAuth2AuthenticatorFactory(instance, oAuth2AuthenticatorFactoryProvider.get());
    injectDataStoreProvider(instance, dataStoreProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The method writes it with a plain
   * assignment, so passing null stores null.
   */
  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.moduleAdapter")
  public static void injectModuleAdapter(AuthenticationService instance,
      AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.userAgentIdInterceptor")
  public static void injectUserAgentIdInterceptor(AuthenticationService instance,
      UserAgentIdInterceptor userAgentIdInterceptor) {
    instance.userAgentIdInterceptor = userAgentIdInterceptor;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.accountManager")
  public static void injectAccountManager(AuthenticationService instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.tracker")
  public static void injectTracker(AuthenticationService instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.oAuth2AuthenticatorFactory")
  public static void injectOAuth2AuthenticatorFactory(AuthenticationService instance,
      OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory) {
    instance.oAuth2AuthenticatorFactory = oAuth2AuthenticatorFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.AuthenticationService.dataStoreProvider")
  public static void injectDataStoreProvider(AuthenticationService instance,
      DataStoreProvider dataStoreProvider) {
    instance.dataStoreProvider = dataStoreProvider;
  }
}
