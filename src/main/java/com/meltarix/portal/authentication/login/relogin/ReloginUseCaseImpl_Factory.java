/*
 * Supplies ReloginUseCaseImpl objects to Dagger's object graph from five providers: the system
 * account manager, an OAuth2 login controller, an AuthenticationModuleAdapter, a
 * CoroutineDispatcher and a DataStoreProvider. create wraps the providers in a factory that the
 * graph keeps. Each get then resolves one value from every provider and passes them to
 * newInstance, which calls the constructor.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReloginUseCaseImpl_Factory implements Factory<ReloginUseCaseImpl> {
  private final Provider<SystemAccountManager> systemAccountManagerProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  // The field is named loginModuleAdapterProvider although it supplies an
  // AuthenticationModuleAdapter, and its value becomes the constructor's third argument.
  private final Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DataStoreProvider> dataStoreProvider;

  public ReloginUseCaseImpl_Factory(Provider<SystemAccountManager> systemAccountManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    this.systemAccountManagerProvider = systemAccountManagerProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ReloginUseCaseImpl get() {
    // A fresh ReloginUseCaseImpl comes out of every call. The five providers are read left to
    // right, so the system account manager is resolved before the others, and an exception from
    // any provider stops construction before the constructor runs.
    return newInstance(systemAccountManagerProvider.get(), oAuth2LoginControllerProvider.get(), loginModuleAdapterProvider.get(), ioDispatcherProvider.get(), dataStoreProvider.get());
  }

  public static ReloginUseCaseImpl_Factory create(
      Provider<SystemAccountManager> systemAccountManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    return new ReloginUseCaseImpl_Factory(systemAccountManagerProvider, oAuth2LoginControllerProvider, loginModuleAdapterProvider, ioDispatcherProvider, dataStoreProvider);
  }

  // Used by get and open to callers that already hold all five values. No provider is consulted
  // here, so the caller chooses which dispatcher and other instances the use case receives.
  public static ReloginUseCaseImpl newInstance(SystemAccountManager systemAccountManager,
      OAuth2LoginController oAuth2LoginController, AuthenticationModuleAdapter loginModuleAdapter,
      CoroutineDispatcher ioDispatcher, DataStoreProvider dataStoreProvider) {
    return new ReloginUseCaseImpl(systemAccountManager, oAuth2LoginController, loginModuleAdapter, ioDispatcher, dataStoreProvider);
  }
}
