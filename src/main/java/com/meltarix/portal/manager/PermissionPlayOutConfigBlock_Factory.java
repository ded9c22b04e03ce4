/*
 * Supplies PermissionPlayOutConfigBlock objects built from a lazily resolved SharedPreferences and
 * an eagerly resolved Context. Within this factory, newInstance is the only place the constructor
 * is called, and get() just adapts the providers to its parameters.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPlayOutConfigBlock_Factory implements Factory<PermissionPlayOutConfigBlock> {
  // Only this provider is wrapped with DoubleCheck.lazy; the Context provider is called directly.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PermissionPlayOutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPlayOutConfigBlock get() {
    // Each call wraps the preferences provider in a new Lazy and fetches a Context right away. The
    // Context is therefore already obtained when the block is constructed.
    return newInstance(DoubleCheck.lazy(preferencesProvider), contextProvider.get());
  }

  public static PermissionPlayOutConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new PermissionPlayOutConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  public static PermissionPlayOutConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      Context context) {
    return new PermissionPlayOutConfigBlock(preferences, context);
  }
}
