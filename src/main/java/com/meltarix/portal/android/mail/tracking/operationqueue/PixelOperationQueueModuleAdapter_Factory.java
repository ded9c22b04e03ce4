/*
 * Makes PixelOperationQueueModuleAdapter objects with no dependencies: each get() or newInstance()
 * builds a new adapter, while create() reuses one factory.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationQueueModuleAdapter_Factory implements Factory<PixelOperationQueueModuleAdapter> {
  @Override
  public PixelOperationQueueModuleAdapter get() {
    return newInstance();
  }

  public static PixelOperationQueueModuleAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PixelOperationQueueModuleAdapter newInstance() {
    return new PixelOperationQueueModuleAdapter();
  }

  /**
   * This is the only factory instance. It has no state and is created once, when the holder is
   * first touched; class initialisation rules make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PixelOperationQueueModuleAdapter_Factory INSTANCE = new PixelOperationQueueModuleAdapter_Factory();
  }
}
