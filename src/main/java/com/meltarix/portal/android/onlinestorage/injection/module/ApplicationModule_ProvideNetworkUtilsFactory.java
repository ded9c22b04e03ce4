/*
 * Dagger factory that creates a NetworkUtils over the provided Context on each get(); the Context
 * is resolved per call, not at factory construction.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNetworkUtilsFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetworkUtilsFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new NetworkUtils(context);
  }
}
