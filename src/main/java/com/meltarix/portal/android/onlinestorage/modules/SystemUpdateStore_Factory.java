/*
 * Creates SystemUpdateStore objects around an Android Context supplied by a Provider. The context
 * is resolved only when get is called, so each store is built with whatever context the provider
 * returns at that time.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemUpdateStore_Factory implements Factory<SystemUpdateStore> {
  private final Provider<Context> contextProvider;

  public SystemUpdateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemUpdateStore get() {
    // Nothing is cached: every get constructs another store around the provided context.
    return newInstance(contextProvider.get());
  }

  public static SystemUpdateStore_Factory create(Provider<Context> contextProvider) {
    return new SystemUpdateStore_Factory(contextProvider);
  }

  public static SystemUpdateStore newInstance(Context context) {
    return new SystemUpdateStore(context);
  }
}
