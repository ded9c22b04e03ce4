/*
 * Creates a new SecurityPushPreferences on every get() call, built from whatever Context
 * contextProvider returns at that moment.
 */
package com.meltarix.portal.android.securityverification.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityPushPreferences_Factory implements Factory<SecurityPushPreferences> {
  public final Provider<Context> contextProvider;

  public SecurityPushPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityPushPreferences get() {
    Context context = contextProvider.get();
    return new SecurityPushPreferences(context);
  }
}
