/*
 * Builds a new VideoCacheProvider from the Context returned by contextProvider on every get call;
 * it keeps no earlier result.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoCacheProvider_Factory implements Factory<VideoCacheProvider> {
  public final Provider<Context> contextProvider;

  public VideoCacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCacheProvider get() {
    return new VideoCacheProvider(contextProvider.get());
  }
}
