/*
 * Supplies NetIdConfigBlock instances and passes the SharedPreferences dependency in as a Lazy, so
 * resolving the preferences waits until the block first asks for them.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable scope and the Named qualifier are recorded only as metadata. The factory itself holds
 * no block between calls.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetIdConfigBlock_Factory implements Factory<NetIdConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NetIdConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetIdConfigBlock get() {
    // Nothing is cached here, so two get() calls yield two blocks.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NetIdConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NetIdConfigBlock_Factory(preferencesProvider);
  }

  public static NetIdConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new NetIdConfigBlock(preferences);
  }
}
