package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the SharedPreferences file that the cocos timeout config block keeps its values in.
 */
public final class CocosModule_ProvideTimeoutSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private CocosModule_ProvideTimeoutSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Every call with this name addresses the same preferences file.
    return Preconditions.checkNotNullFromProvides(contextProvider.get().getSharedPreferences("CocosTimeoutConfig", Context.MODE_PRIVATE));
  }

  public static CocosModule_ProvideTimeoutSharedPreferencesFactory create(CocosModule module,
      Provider<Context> contextProvider) {
    return new CocosModule_ProvideTimeoutSharedPreferencesFactory(contextProvider);
  }
}
