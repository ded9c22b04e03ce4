/*
 * Builds a new GuestConfixCommunicator around a ConfixService taken from its provider at each
 * get() call.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuestConfixCommunicator_Factory implements Factory {
  public final Provider<ConfixService> confixServiceProvider;

  public GuestConfixCommunicator_Factory(Provider<ConfixService> confixServiceProvider) {
    this.confixServiceProvider = confixServiceProvider;
  }

  @Override
  public final Object get() {
    // The service is looked up on every call, so whether communicators share one ConfixService
    // depends on the provider, not on this class.
    return new GuestConfixCommunicator(confixServiceProvider.get());
  }
}
