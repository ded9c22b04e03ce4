/*
 * Binds the PinLockManager itself as the pin lock module adapter. get returns whatever the manager
 * provider yields, so instance sharing follows the manager's own binding scope.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePinLockManagerModuleAdapterFactory implements Factory {
  public final Provider<PinLockManager> pinLockManagerProvider;

  public ApplicationModule_ProvidePinLockManagerModuleAdapterFactory(ApplicationModule module,
      Provider<PinLockManager> pinLockManagerProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public final Object get() {
    PinLockManager pinLockManager = pinLockManagerProvider.get();
    return pinLockManager;
  }
}
