/*
 * Supplies an InternetConnectionService for injection by passing a ConnectivityManager, taken from
 * the given provider, to the module's provideConnectionService method. An instance holds the
 * module and the provider. The static method lets callers skip the factory object and pass a
 * manager directly.
 */
package com.meltarix.portal.android.mail.login.di;

import android.net.ConnectivityManager;

import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionModule_ProvideConnectionServiceFactory implements Factory<InternetConnectionService> {
  private final ConnectionModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectionModule_ProvideConnectionServiceFactory(ConnectionModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public InternetConnectionService get() {
    // The provider is resolved on every get(), so whether the manager is shared depends on how
    // that provider caches.
    return provideConnectionService(module, connectivityManagerProvider.get());
  }

  public static ConnectionModule_ProvideConnectionServiceFactory create(ConnectionModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectionModule_ProvideConnectionServiceFactory(module, connectivityManagerProvider);
  }

  public static InternetConnectionService provideConnectionService(ConnectionModule instance,
      ConnectivityManager connectivityManager) {
    // A null result from the module fails at once with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionService(connectivityManager));
  }
}
