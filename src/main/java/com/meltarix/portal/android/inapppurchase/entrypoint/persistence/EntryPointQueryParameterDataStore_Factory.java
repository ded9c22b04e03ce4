/*
 * Builds a new EntryPointQueryParameterDataStore on every get() call from the Context held by an
 * InstanceFactory, so two calls yield two separate stores over the same Context.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EntryPointQueryParameterDataStore_Factory implements Factory<EntryPointQueryParameterDataStore> {
  public final Provider<Context> contextProvider;

  public EntryPointQueryParameterDataStore_Factory(InstanceFactory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntryPointQueryParameterDataStore get() {
    return new EntryPointQueryParameterDataStore(contextProvider.get());
  }
}
