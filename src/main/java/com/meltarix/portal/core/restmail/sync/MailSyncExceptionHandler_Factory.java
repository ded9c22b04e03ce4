/*
 * Supplies a new MailSyncExceptionHandler on each get, filling crashManager by field assignment
 * after construction; a handler built any other way keeps a null crashManager until it is set.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSyncExceptionHandler_Factory implements Factory<MailSyncExceptionHandler> {
  public final Provider<CrashManager> crashManagerProvider;

  public MailSyncExceptionHandler_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailSyncExceptionHandler get() {
    CrashManager crashManager = crashManagerProvider.get();
    MailSyncExceptionHandler instance = new MailSyncExceptionHandler();
    instance.crashManager = crashManager;
    return instance;
  }
}
