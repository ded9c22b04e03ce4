/*
 * Creates BucketProvider objects, which need no dependencies, through one shared factory instance
 * returned by create().
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BucketProvider_Factory implements Factory<BucketProvider> {
  @Override
  public BucketProvider get() {
    // A new BucketProvider is built on each get(), even though the factory itself is shared.
    return newInstance();
  }

  public static BucketProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BucketProvider newInstance() {
    return new BucketProvider();
  }

  private static final class InstanceHolder {
    private static final BucketProvider_Factory INSTANCE = new BucketProvider_Factory();
  }
}
