/*
 * Builds a MailEventBusDelegate from a logout event manager and the preferences. It pulls each
 * dependency from its provider at the moment get() runs, so every call yields a new delegate wired
 * to whatever those providers hand out then.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.MailEventBusDelegate;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideEventBusDelegateFactory implements Factory {
  /**
   * Typed as a generic provider, although the constructor receives the concrete generated factory
   * for LogoutEventManager.
   */
  public final Provider<LogoutEventManager> logoutEventManagerProvider;

  public final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideEventBusDelegateFactory(
      ApplicationModule module, LogoutEventManager_Factory logoutEventManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    LogoutEventManager logoutEventManager = logoutEventManagerProvider.get();
    Preferences preferences = preferencesProvider.get();
    return new MailEventBusDelegate(logoutEventManager, preferences);
  }
}
