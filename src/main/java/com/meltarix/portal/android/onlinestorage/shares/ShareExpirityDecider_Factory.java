/*
 * ShareExpirityDecider needs no dependencies, so this factory holds no providers and get() just
 * calls the no-argument constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareExpirityDecider_Factory implements Factory<ShareExpirityDecider> {
  @Override
  public ShareExpirityDecider get() {
    return newInstance();
  }

  public static ShareExpirityDecider_Factory create() {
    // Returns one shared factory. The holder class delays building it until create() is first
    // called, and JVM class initialization builds it only once even when calls happen at the same
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static ShareExpirityDecider newInstance() {
    return new ShareExpirityDecider();
  }

  private static final class InstanceHolder {
    private static final ShareExpirityDecider_Factory INSTANCE = new ShareExpirityDecider_Factory();
  }
}
