/*
 * Builds MailOperationQueueModuleAdapter objects for Dagger, passing each one the CrashManager
 * taken from the stored provider.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOperationQueueModuleAdapter_Factory implements Factory<MailOperationQueueModuleAdapter> {
  public final Provider<CrashManager> crashManagerProvider;

  public MailOperationQueueModuleAdapter_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Asks the provider for a CrashManager on every call instead of keeping the first one.
   */
  @Override
  public MailOperationQueueModuleAdapter get() {
    return new MailOperationQueueModuleAdapter(crashManagerProvider.get());
  }
}
