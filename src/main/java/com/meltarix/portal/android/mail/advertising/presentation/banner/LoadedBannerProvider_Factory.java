/*
 * Creates a LoadedBannerProvider, which needs no dependencies, anew on every get() call.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner;

import dagger.internal.Factory;

public final class LoadedBannerProvider_Factory implements Factory<LoadedBannerProvider> {
  @Override
  public LoadedBannerProvider get() {
    return new LoadedBannerProvider();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final LoadedBannerProvider_Factory INSTANCE = new LoadedBannerProvider_Factory();
  }
}
