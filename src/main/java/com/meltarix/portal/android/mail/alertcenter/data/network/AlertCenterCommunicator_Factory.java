/*
 * Supplies AlertCenterCommunicator objects, each wrapping one
 * AlertCenterNetworkCommunicatorProvider that is taken from the injected provider when get() is
 * called.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertCenterCommunicator_Factory
    implements Factory<AlertCenterCommunicator> {
  public final Provider<AlertCenterNetworkCommunicatorProvider> alertCenterNetworkCommunicatorProvider;

  public AlertCenterCommunicator_Factory(
      Provider<AlertCenterNetworkCommunicatorProvider> alertCenterNetworkCommunicatorProvider) {
    this.alertCenterNetworkCommunicatorProvider = alertCenterNetworkCommunicatorProvider;
  }

  /**
   * This static creator matches the constructor and checks nothing, so a null provider fails only
   * later, when get() runs.
   */
  public static AlertCenterCommunicator_Factory create(
      Provider<AlertCenterNetworkCommunicatorProvider> alertCenterNetworkCommunicatorProvider) {
    return new AlertCenterCommunicator_Factory(alertCenterNetworkCommunicatorProvider);
  }

  @Override
  public AlertCenterCommunicator get() {
    // The wrapped provider is resolved on every call, so whether communicators share it depends on
    // how that provider is scoped.
    return new AlertCenterCommunicator(alertCenterNetworkCommunicatorProvider.get());
  }
}
