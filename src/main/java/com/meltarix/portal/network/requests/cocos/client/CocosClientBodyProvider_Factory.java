/*
 * Each get builds a new CocosClientBodyProvider with the Context the provider returns at that
 * moment, so nothing is cached between calls.
 */
package com.meltarix.portal.network.requests.cocos.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CocosClientBodyProvider_Factory implements Factory<CocosClientBodyProvider> {
  private final Provider<Context> contextProvider;

  public CocosClientBodyProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CocosClientBodyProvider get() {
    return new CocosClientBodyProvider(contextProvider.get());
  }

  /**
   * Static entry point that wraps the given Context provider in a factory.
   */
  public static Factory<CocosClientBodyProvider> create(Provider<Context> contextProvider) {
    return new CocosClientBodyProvider_Factory(contextProvider);
  }
}
