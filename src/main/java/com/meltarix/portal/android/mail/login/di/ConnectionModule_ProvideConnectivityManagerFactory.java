/*
 * Supplies a ConnectivityManager by calling the module's provideConnectivityManager method with no
 * other inputs; both get() and the static method go through that call.
 */
package com.meltarix.portal.android.mail.login.di;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ConnectionModule module;

  public ConnectionModule_ProvideConnectivityManagerFactory(ConnectionModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module);
  }

  public static ConnectionModule_ProvideConnectivityManagerFactory create(ConnectionModule module) {
    return new ConnectionModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(ConnectionModule instance) {
    // Each call asks the module again and nothing is cached here; a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager());
  }
}
