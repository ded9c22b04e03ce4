/*
 * Supplies a new SmartInboxViewCounter on each get() call, resolving the Android Context from its
 * provider only at that point.
 */
package com.meltarix.portal.smartinbox;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartInboxViewCounter_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public SmartInboxViewCounter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new SmartInboxViewCounter(contextProvider.get());
  }
}
