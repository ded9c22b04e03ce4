/*
 * Supplies SpinnerStateManager objects through a no-argument constructor, sharing one stateless
 * factory among all callers of create.
 */
package com.meltarix.portal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded only as metadata here: get() itself builds a new manager on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SpinnerStateManager_Factory implements Factory<SpinnerStateManager> {
  @Override
  public SpinnerStateManager get() {
    return newInstance();
  }

  public static SpinnerStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpinnerStateManager newInstance() {
    return new SpinnerStateManager();
  }

  /**
   * INSTANCE is created once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SpinnerStateManager_Factory INSTANCE = new SpinnerStateManager_Factory();
  }
}
