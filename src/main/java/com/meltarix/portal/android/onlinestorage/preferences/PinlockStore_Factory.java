/*
 * Dagger Factory that builds a new PinlockStore on each get() call from the Context that
 * contextProvider returns at that moment.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinlockStore_Factory implements Factory<PinlockStore> {
  public final Provider<Context> contextProvider;

  public PinlockStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinlockStore get() {
    return new PinlockStore(contextProvider.get());
  }
}
