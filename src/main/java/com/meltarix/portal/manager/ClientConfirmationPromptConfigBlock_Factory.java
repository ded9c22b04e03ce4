/*
 * Builds ClientConfirmationPromptConfigBlock instances for Dagger from a SharedPreferences
 * provider, handing each block a lazy handle rather than the preferences themselves. The static
 * create and newInstance methods let generated components build the factory or the block directly.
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
public final class ClientConfirmationPromptConfigBlock_Factory implements Factory<ClientConfirmationPromptConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ClientConfirmationPromptConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientConfirmationPromptConfigBlock get() {
    // A new DoubleCheck wrapper is made on each call, so every block gets its own Lazy, which asks
    // the provider once on its first get and returns that same instance afterwards.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static ClientConfirmationPromptConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new ClientConfirmationPromptConfigBlock_Factory(preferencesProvider);
  }

  public static ClientConfirmationPromptConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new ClientConfirmationPromptConfigBlock(preferences);
  }
}
