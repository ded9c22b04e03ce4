/*
 * Builds a NetworkStateTrackingHelper from an Android Context. Each get() call constructs a new
 * helper, using whatever Context the provider returns at that moment.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkStateTrackingHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;

  /**
   * Only stores the provider. No Context is resolved until get() runs.
   */
  public NetworkStateTrackingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static NetworkStateTrackingHelper_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateTrackingHelper_Factory(contextProvider);
  }

  @Override
  public final Object get() {
    return new NetworkStateTrackingHelper(contextProvider.get());
  }
}
