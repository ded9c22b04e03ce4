/*
 * Hands out CloudPushUrnProvider by returning its static INSTANCE, so this factory needs no
 * providers and get never constructs anything.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushUrnProvider_Factory implements Factory<CloudPushUrnProvider> {
  /**
   * The holder class delays creating the single factory until create first touches it, and JVM
   * class initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final CloudPushUrnProvider_Factory INSTANCE = new CloudPushUrnProvider_Factory();
  }

  @Override
  public CloudPushUrnProvider get() {
    return newInstance();
  }

  public static CloudPushUrnProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudPushUrnProvider newInstance() {
    return CloudPushUrnProvider.INSTANCE;
  }
}
