/*
 * Produces PixelOperationQueueDependencyHandler objects through a no-argument constructor.
 * create() always returns the same factory, while get() and newInstance() make a new handler each
 * time.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationQueueDependencyHandler_Factory implements Factory<PixelOperationQueueDependencyHandler> {
  @Override
  public PixelOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static PixelOperationQueueDependencyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PixelOperationQueueDependencyHandler newInstance() {
    return new PixelOperationQueueDependencyHandler();
  }

  /**
   * Built lazily on the first create() call, when this holder class is initialised.
   */
  private static final class InstanceHolder {
    private static final PixelOperationQueueDependencyHandler_Factory INSTANCE = new PixelOperationQueueDependencyHandler_Factory();
  }
}
