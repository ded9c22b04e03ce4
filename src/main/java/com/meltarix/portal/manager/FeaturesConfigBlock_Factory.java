/*
 * Builds a FeaturesConfigBlock on each request, giving it deferred access to SharedPreferences.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeaturesConfigBlock_Factory implements Factory<FeaturesConfigBlock> {
  public final Provider<SharedPreferences> preferencesProvider;

  public FeaturesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeaturesConfigBlock get() {
    // DoubleCheck.lazy resolves the provider on first use and keeps that value; each get() makes a
    // fresh Lazy.
    return new FeaturesConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }
}
