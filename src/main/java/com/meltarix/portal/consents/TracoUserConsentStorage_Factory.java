/*
 * Dagger factory that creates a TracoUserConsentStorage from an Android Context; the consent
 * factories above take it directly as their provider.
 */
package com.meltarix.portal.consents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TracoUserConsentStorage_Factory implements Factory<TracoUserConsentStorage> {
  public final Provider<Context> contextProvider;

  public TracoUserConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TracoUserConsentStorage get() {
    // Each call yields a new instance.
    return new TracoUserConsentStorage(contextProvider.get());
  }
}
