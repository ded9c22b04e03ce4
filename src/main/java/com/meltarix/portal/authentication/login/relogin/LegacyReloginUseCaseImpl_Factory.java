/*
 * Supplies LegacyReloginUseCaseImpl objects to Dagger's object graph from three providers: a
 * LegacyLoginController, a CoroutineDispatcher and a DataStoreProvider. The graph calls create
 * once with the providers and keeps the factory. It then calls get whenever it needs an instance,
 * which pulls one value from each provider and hands them to newInstance to run the constructor.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;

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
public final class LegacyReloginUseCaseImpl_Factory implements Factory<LegacyReloginUseCaseImpl> {
  private final Provider<LegacyLoginController> loginControllerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DataStoreProvider> dataStoreProvider;

  public LegacyReloginUseCaseImpl_Factory(
      Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LegacyReloginUseCaseImpl get() {
    // Each call asks every provider afresh and builds a new object, and Java evaluates the three
    // get calls left to right, so the login controller is resolved first. Any reuse of instances
    // comes from how the providers are bound, not from this factory.
    return newInstance(loginControllerProvider.get(), ioDispatcherProvider.get(), dataStoreProvider.get());
  }

  public static LegacyReloginUseCaseImpl_Factory create(Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    return new LegacyReloginUseCaseImpl_Factory(loginControllerProvider, ioDispatcherProvider, dataStoreProvider);
  }

  // Callers that already hold the three values can use this directly, with no provider involved.
  public static LegacyReloginUseCaseImpl newInstance(LegacyLoginController loginController,
      CoroutineDispatcher ioDispatcher, DataStoreProvider dataStoreProvider) {
    return new LegacyReloginUseCaseImpl(loginController, ioDispatcher, dataStoreProvider);
  }
}
