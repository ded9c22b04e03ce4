/*
 * Dagger factory that creates a GoogleConsentStorage from an Android Context.
 */
package com.meltarix.portal.consents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleConsentStorage_Factory implements Factory<GoogleConsentStorage> {
  public final Provider<Context> contextProvider;

  public GoogleConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleConsentStorage get() {
    // A new storage per call, built from whatever Context the provider returns.
    return new GoogleConsentStorage(contextProvider.get());
  }
}
