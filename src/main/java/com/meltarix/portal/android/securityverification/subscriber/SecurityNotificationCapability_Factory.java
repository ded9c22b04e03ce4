/*
 * Creates a new SecurityNotificationCapability on each get() call, passing it the Context
 * currently returned by contextProvider.
 */
package com.meltarix.portal.android.securityverification.subscriber;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityNotificationCapability_Factory implements Factory<SecurityNotificationCapability> {
  public final Provider<Context> contextProvider;

  public SecurityNotificationCapability_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityNotificationCapability get() {
    Context context = contextProvider.get();
    return new SecurityNotificationCapability(context);
  }
}
