/*
 * Supplies FakePermissionPlayout objects for dependency injection: one shared factory, reached
 * through create(), builds a brand-new FakePermissionPlayout on every get() call, and no scope is
 * recorded to reuse it.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakePermissionPlayout_Factory implements Factory<FakePermissionPlayout> {
  @Override
  public FakePermissionPlayout get() {
    return newInstance();
  }

  public static FakePermissionPlayout_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakePermissionPlayout newInstance() {
    return new FakePermissionPlayout();
  }

  /**
   * Holder-class idiom: the JVM initializes INSTANCE only when create() first touches this class,
   * which gives a single lazily built factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FakePermissionPlayout_Factory INSTANCE = new FakePermissionPlayout_Factory();
  }
}
