/*
 * Creates CloudTestGroupProvider objects, which need no dependencies, through one factory instance
 * that every create() call shares.
 */
package com.meltarix.portal.android.onlinestorage.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudTestGroupProvider_Factory implements Factory<CloudTestGroupProvider> {
  @Override
  public CloudTestGroupProvider get() {
    return newInstance();
  }

  public static CloudTestGroupProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct construction path; the provider takes no arguments.
   */
  public static CloudTestGroupProvider newInstance() {
    return new CloudTestGroupProvider();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so the shared factory
   * is built lazily and never rebuilt.
   */
  private static final class InstanceHolder {
    private static final CloudTestGroupProvider_Factory INSTANCE = new CloudTestGroupProvider_Factory();
  }
}
