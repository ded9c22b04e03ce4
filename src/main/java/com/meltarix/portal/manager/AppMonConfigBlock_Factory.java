/*
 * Builds AppMonConfigBlock instances for Dagger; each get() returns a new block whose
 * SharedPreferences are fetched from the provider only on first use, not while the block is built.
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
public final class AppMonConfigBlock_Factory implements Factory<AppMonConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppMonConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppMonConfigBlock get() {
    // Each call wraps the provider anew, so every block keeps its own memoized handle.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static AppMonConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AppMonConfigBlock_Factory(preferencesProvider);
  }

  public static AppMonConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new AppMonConfigBlock(preferences);
  }
}
