/*
 * Supplies UserActionServiceHelper to Dagger injection. The Providers for the push manager and the
 * preferences are stored at construction and resolved only when get() runs. newInstance() keeps
 * the constructor's argument order, with the push manager first and the preferences second.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserActionServiceHelper_Factory implements Factory<UserActionServiceHelper> {
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public UserActionServiceHelper_Factory(Provider<PushManager> pushManagerProvider, Provider<Preferences> preferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserActionServiceHelper get() {
    // Each call resolves both Providers anew and returns a new helper, and nothing is kept between
    // calls.
    return newInstance(pushManagerProvider.get(), preferencesProvider.get());
  }

  public static UserActionServiceHelper_Factory create(Provider<PushManager> pushManagerProvider, Provider<Preferences> preferencesProvider) {
    return new UserActionServiceHelper_Factory(pushManagerProvider, preferencesProvider);
  }

  public static UserActionServiceHelper newInstance(PushManager pushManager, Preferences preferences) {
    return new UserActionServiceHelper(pushManager, preferences);
  }
}
