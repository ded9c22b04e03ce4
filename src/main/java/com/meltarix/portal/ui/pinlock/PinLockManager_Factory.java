/*
 * Builds a PinLockManager from the provided Context and then fills its mailApplication field from
 * the second provider. Each get() returns a new instance, and that field assignment is what makes
 * setLockingEnabled usable.
 */
package com.meltarix.portal.ui.pinlock;

import android.content.Context;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinLockManager_Factory implements Factory<PinLockManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  public PinLockManager_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public PinLockManager get() {
    PinLockManager instance = new PinLockManager(contextProvider.get());
    instance.mailApplication = mailApplicationProvider.get();
    return instance;
  }
}
