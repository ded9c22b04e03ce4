/*
 * Builds a PinLockLifecycleObserver around the PinLockManager its provider returns. Each get()
 * call creates a new observer.
 */
package com.meltarix.portal.ui.pinlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinLockLifecycleObserver_Factory implements Factory<PinLockLifecycleObserver> {
  public final Provider<PinLockManager> pinLockManagerProvider;

  public PinLockLifecycleObserver_Factory(Provider<PinLockManager> pinLockManagerProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public PinLockLifecycleObserver get() {
    // The manager is resolved here, when the observer is built, not when lifecycle events arrive.
    return new PinLockLifecycleObserver(pinLockManagerProvider.get());
  }
}
