/*
 * Builds InterceptionsConfigBlock instances for Dagger from a SharedPreferences provider. Every
 * block receives a DoubleCheck-backed Lazy, so the preferences are not touched until
 * persistConfiguration first runs. The static create and newInstance methods let generated
 * components build the factory or the block directly.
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
public final class InterceptionsConfigBlock_Factory implements Factory<InterceptionsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InterceptionsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InterceptionsConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static InterceptionsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new InterceptionsConfigBlock_Factory(preferencesProvider);
  }

  public static InterceptionsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new InterceptionsConfigBlock(preferences);
  }
}
