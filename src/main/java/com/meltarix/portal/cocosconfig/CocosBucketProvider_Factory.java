/*
 * Dagger factory that creates a new CocosBucketProvider on each get(), passing it the Context its
 * provider supplies at call time.
 */
package com.meltarix.portal.cocosconfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CocosBucketProvider_Factory implements Factory<CocosBucketProvider> {
  public final Provider<Context> contextProvider;

  public CocosBucketProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CocosBucketProvider get() {
    return new CocosBucketProvider(contextProvider.get());
  }
}
