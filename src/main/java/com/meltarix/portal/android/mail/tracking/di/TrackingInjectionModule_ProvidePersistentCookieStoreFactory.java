/*
 * Builds a PersistentCookieStore from whatever context the injected provider yields. The module
 * argument is accepted but not kept.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.adtracker.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingInjectionModule_ProvidePersistentCookieStoreFactory implements Factory {
  public final Provider<Context> contextProvider;

  public TrackingInjectionModule_ProvidePersistentCookieStoreFactory(
      TrackingInjectionModule module, Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new store and asks the context provider again.
   */
  @Override
  public final Object get() {
    return new PersistentCookieStore(contextProvider.get());
  }
}
