/*
 * Returns a new DraftOperationQueueDependencyHandler per get(). The factory holds no state, so
 * InstanceHolder keeps one shared factory that is created when the holder class first loads.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import dagger.internal.Factory;

public final class DraftOperationQueueDependencyHandler_Factory implements Factory<DraftOperationQueueDependencyHandler> {
  @Override
  public DraftOperationQueueDependencyHandler get() {
    return new DraftOperationQueueDependencyHandler();
  }

  public static final class InstanceHolder {
    public static final DraftOperationQueueDependencyHandler_Factory INSTANCE = new DraftOperationQueueDependencyHandler_Factory();
  }
}
