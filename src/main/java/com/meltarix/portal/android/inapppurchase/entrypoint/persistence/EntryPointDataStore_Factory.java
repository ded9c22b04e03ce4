/*
 * Builds a new EntryPointDataStore on every get() call from the Context held by an
 * InstanceFactory, so stores are not shared unless the caller caches one.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EntryPointDataStore_Factory implements Factory<EntryPointDataStore> {
  public final Provider<Context> contextProvider;

  public EntryPointDataStore_Factory(InstanceFactory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntryPointDataStore get() {
    return new EntryPointDataStore(contextProvider.get());
  }
}
