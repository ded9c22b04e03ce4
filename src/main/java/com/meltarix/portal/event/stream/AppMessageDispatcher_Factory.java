/*
 * Dagger factory that builds an AppMessageDispatcher from the Context its provider supplies.
 */
package com.meltarix.portal.event.stream;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppMessageDispatcher_Factory implements Factory<AppMessageDispatcher> {
  public final Provider<Context> contextProvider;

  public AppMessageDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on every call, so each call yields a separate dispatcher.
   */
  @Override
  public AppMessageDispatcher get() {
    return new AppMessageDispatcher(contextProvider.get());
  }
}
