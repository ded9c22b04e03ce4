package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a LockScreenViewModelFactory for dependency injection. Each get() call pulls an
 * AccountRemover, Preferences, a PinLockManager and a CrashManager from their providers, in that
 * order, and passes them to a new factory. Whether separate factories share these dependencies
 * depends on what the providers return.
 */
public final class LockScreenViewModelFactory_Factory implements Factory<LockScreenViewModelFactory> {
  public final Provider<AccountRemover> accountRemoverProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<PinLockManager> screenPinLockManagerProvider;

  public final Provider<CrashManager> crashManagerProvider;

  /**
   * Parameter order matches both the field order and the order of arguments in get().
   */
  public LockScreenViewModelFactory_Factory(
      Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PinLockManager> screenPinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.screenPinLockManagerProvider = screenPinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public LockScreenViewModelFactory get() {
    // Each call constructs a new view model factory instead of reusing an earlier one.
    return new LockScreenViewModelFactory(
        accountRemoverProvider.get(),
        preferencesProvider.get(),
        screenPinLockManagerProvider.get(),
        crashManagerProvider.get());
  }
}
