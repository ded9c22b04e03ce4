/*
 * Builds PacsDownloaderImpl objects for Dagger from four providers: preferences, a
 * NetworkCommunicatorProvider, an IO coroutine scope and an IO coroutine context. The component
 * creates the factory through create and keeps the providers; each get then pulls one value from
 * every provider and hands them to newInstance, which calls the constructor. The qualifier
 * metadata names CoroutineScopeQualifier and Dispatcher, which is how the scope and context
 * bindings are told apart from other bindings of the same type.
 */
package com.meltarix.portal.iap.repo;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier", "com.meltarix.portal.android.lib.di.async.Dispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PacsDownloaderImpl_Factory implements Factory<PacsDownloaderImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  // The scope and the context below are chosen by their qualifiers, not by type alone, so a change
  // to either qualifier must be matched in the binding that supplies it.
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public PacsDownloaderImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PacsDownloaderImpl get() {
    // Providers are resolved in constructor-argument order on every call, and nothing is cached
    // here, so each call yields a new PacsDownloaderImpl unless the component wraps this factory
    // in a scope.
    return newInstance(preferencesProvider.get(), networkCommunicatorProvider.get(), ioScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static PacsDownloaderImpl_Factory create(Provider<Preferences> preferencesProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    return new PacsDownloaderImpl_Factory(preferencesProvider, networkCommunicatorProvider, ioScopeProvider, ioDispatcherProvider);
  }

  // Lets a caller that already holds the four values build the object without going through
  // providers.
  public static PacsDownloaderImpl newInstance(Preferences preferences,
      NetworkCommunicatorProvider networkCommunicatorProvider, CoroutineScope ioScope,
      CoroutineContext ioDispatcher) {
    return new PacsDownloaderImpl(preferences, networkCommunicatorProvider, ioScope, ioDispatcher);
  }
}
