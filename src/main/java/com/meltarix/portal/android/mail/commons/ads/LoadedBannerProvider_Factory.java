/*
 * Supplies LoadedBannerProvider objects, which take no dependencies, through one shared factory.
 */
package com.meltarix.portal.android.mail.commons.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoadedBannerProvider_Factory implements Factory<LoadedBannerProvider> {
  @Override
  public LoadedBannerProvider get() {
    return newInstance();
  }

  public static LoadedBannerProvider_Factory create() {
    // Every create returns the same factory, yet get on it still builds a new LoadedBannerProvider
    // on each call.
    return InstanceHolder.INSTANCE;
  }

  public static LoadedBannerProvider newInstance() {
    return new LoadedBannerProvider();
  }

  /**
   * The holder class is initialized on the first create, so the shared factory is built lazily,
   * and only once, under class initialization.
   */
  private static final class InstanceHolder {
    private static final LoadedBannerProvider_Factory INSTANCE = new LoadedBannerProvider_Factory();
  }
}
