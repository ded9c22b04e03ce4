/*
 * Supplies NetworkWatcherWrapper objects to Dagger from one Context dependency. get reads the
 * Context provider on each call and builds a new wrapper, while newInstance builds one from a
 * Context the caller already holds.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkWatcherWrapper_Factory implements Factory<NetworkWatcherWrapper> {
  private final Provider<Context> contextProvider;

  public NetworkWatcherWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkWatcherWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkWatcherWrapper_Factory create(Provider<Context> contextProvider) {
    return new NetworkWatcherWrapper_Factory(contextProvider);
  }

  public static NetworkWatcherWrapper newInstance(Context context) {
    return new NetworkWatcherWrapper(context);
  }
}
