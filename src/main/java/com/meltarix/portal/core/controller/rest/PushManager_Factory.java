/*
 * Supplies PushManager instances through Dagger's Factory interface, each built by newInstance()
 * from the Preferences that the held provider yields on that get() call.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Preferences> preferencesProvider;

  public PushManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static PushManager_Factory create(Provider<Preferences> preferencesProvider) {
    return new PushManager_Factory(preferencesProvider);
  }

  /**
   * Always passes preferences explicitly, so the constructor's null default is not used here.
   */
  public static PushManager newInstance(Preferences preferences) {
    return new PushManager(preferences);
  }
}
