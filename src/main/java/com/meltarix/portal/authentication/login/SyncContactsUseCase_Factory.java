/*
 * Creates SyncContactsUseCase objects for Dagger from an authentication module adapter provider
 * and a coroutine dispatcher provider. get() resolves both on every call and passes them to
 * newInstance, so the factory itself never reuses an instance.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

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
    "rawtypes"
})
public final class SyncContactsUseCase_Factory implements Factory<SyncContactsUseCase> {
  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncContactsUseCase_Factory(
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncContactsUseCase get() {
    // The adapter is requested before the dispatcher, matching the constructor's parameter order.
    return newInstance(authenticationModuleAdapterProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncContactsUseCase_Factory create(
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Equivalent to the constructor; neither provider is invoked until get().
    return new SyncContactsUseCase_Factory(authenticationModuleAdapterProvider, ioDispatcherProvider);
  }

  public static SyncContactsUseCase newInstance(
      AuthenticationModuleAdapter authenticationModuleAdapter, CoroutineDispatcher ioDispatcher) {
    // Usable without Dagger when both dependencies are already in hand.
    return new SyncContactsUseCase(authenticationModuleAdapter, ioDispatcher);
  }
}
