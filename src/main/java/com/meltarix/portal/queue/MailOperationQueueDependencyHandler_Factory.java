/*
 * Builds MailOperationQueueDependencyHandler objects, which take no dependencies.
 */
package com.meltarix.portal.queue;

import dagger.internal.Factory;

public final class MailOperationQueueDependencyHandler_Factory implements Factory<MailOperationQueueDependencyHandler> {
  @Override
  public MailOperationQueueDependencyHandler get() {
    return new MailOperationQueueDependencyHandler();
  }

  /**
   * The JVM initializes this holder class only on first access, so INSTANCE is created lazily and
   * only once. get still builds a new handler on each call.
   */
  public static final class InstanceHolder {
    public static final MailOperationQueueDependencyHandler_Factory INSTANCE = new MailOperationQueueDependencyHandler_Factory();
  }
}
