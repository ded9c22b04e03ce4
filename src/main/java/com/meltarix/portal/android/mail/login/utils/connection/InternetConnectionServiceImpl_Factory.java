/*
 * Creates InternetConnectionServiceImpl instances from a provider of the Android
 * ConnectivityManager. get() reads the provider and forwards the value to newInstance, which calls
 * the constructor.
 */
package com.meltarix.portal.android.mail.login.utils.connection;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InternetConnectionServiceImpl_Factory implements Factory<InternetConnectionServiceImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public InternetConnectionServiceImpl_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Nothing is cached here: each get() reads the provider again and returns a new
   * InternetConnectionServiceImpl.
   */
  @Override
  public InternetConnectionServiceImpl get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static InternetConnectionServiceImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new InternetConnectionServiceImpl_Factory(connectivityManagerProvider);
  }

  /**
   * Static path for callers that already hold a ConnectivityManager.
   */
  public static InternetConnectionServiceImpl newInstance(
      ConnectivityManager connectivityManager) {
    return new InternetConnectionServiceImpl(connectivityManager);
  }
}
