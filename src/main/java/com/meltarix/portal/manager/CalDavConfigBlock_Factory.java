/*
 * Builds CalDavConfigBlock instances for Dagger; each get() returns a new block whose
 * SharedPreferences are fetched on first use, when isCalDavEnabled or persistConfiguration first
 * touches them.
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
public final class CalDavConfigBlock_Factory implements Factory<CalDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CalDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalDavConfigBlock get() {
    // Each call wraps the provider anew, so every block keeps its own memoized handle.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static CalDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CalDavConfigBlock_Factory(preferencesProvider);
  }

  public static CalDavConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new CalDavConfigBlock(preferences);
  }
}
