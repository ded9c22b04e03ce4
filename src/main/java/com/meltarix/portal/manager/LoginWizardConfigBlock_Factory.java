/*
 * Builds LoginWizardConfigBlock instances for Dagger from a SharedPreferences provider, giving
 * each block a Lazy handle instead of the preferences. The static create and newInstance methods
 * let generated components build the factory or the block directly.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginWizardConfigBlock_Factory implements Factory<LoginWizardConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoginWizardConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginWizardConfigBlock get() {
    // The Lazy asks the provider at most once, on the block's first get, and reuses that instance
    // for later calls.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static LoginWizardConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LoginWizardConfigBlock_Factory(preferencesProvider);
  }

  public static LoginWizardConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new LoginWizardConfigBlock(preferences);
  }
}
