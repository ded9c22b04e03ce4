/*
 * Supplies MailEventBusDelegate instances built from a LogoutEventManager and a Preferences. get()
 * reads both Providers, logout manager first, and passes the results to newInstance, which
 * constructs a new delegate on every call; create is a static shorthand for the constructor.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailEventBusDelegate_Factory implements Factory<MailEventBusDelegate> {
  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailEventBusDelegate_Factory(Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No instance is kept, so two get() calls give two separate delegates even when the Providers
   * return shared objects.
   */
  @Override
  public MailEventBusDelegate get() {
    return newInstance(logoutEventManagerProvider.get(), preferencesProvider.get());
  }

  public static MailEventBusDelegate_Factory create(
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new MailEventBusDelegate_Factory(logoutEventManagerProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a delegate without any Provider.
   */
  public static MailEventBusDelegate newInstance(LogoutEventManager logoutEventManager,
      Preferences preferences) {
    return new MailEventBusDelegate(logoutEventManager, preferences);
  }
}
