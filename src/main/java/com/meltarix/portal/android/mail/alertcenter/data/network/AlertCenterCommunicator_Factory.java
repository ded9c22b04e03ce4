package com.meltarix.portal.android.mail.alertcenter.data.network;

import dagger.internal.Factory;

public final class AlertCenterCommunicator_Factory
    implements Factory<AlertCenterCommunicator> {
  public final AlertCenterNetworkCommunicatorProvider_Factory alertCenterNetworkCommunicatorProvider;

  public AlertCenterCommunicator_Factory(
      AlertCenterNetworkCommunicatorProvider_Factory alertCenterNetworkCommunicatorProvider) {
    this.alertCenterNetworkCommunicatorProvider = alertCenterNetworkCommunicatorProvider;
  }

  @Override
  public AlertCenterCommunicator get() {
    // The nested factory constructs a new network communicator provider on every call, so no two
    // communicators share one.
    return new AlertCenterCommunicator(alertCenterNetworkCommunicatorProvider.get());
  }
}
