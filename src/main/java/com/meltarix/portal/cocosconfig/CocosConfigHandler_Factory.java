/*
 * Dagger factory that builds a CocosConfigHandler from the multibound set of config blocks and a
 * lazy wrapper around the SharedPreferences provider.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

public final class CocosConfigHandler_Factory implements Factory<CocosConfigHandler> {
  public final SetFactory<ConfigBlock<ConfigDocument>> availableConfigBlocksProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public CocosConfigHandler_Factory(
      SetFactory<ConfigBlock<ConfigDocument>> availableConfigBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.availableConfigBlocksProvider = availableConfigBlocksProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CocosConfigHandler get() {
    Set<ConfigBlock<ConfigDocument>> availableConfigBlocks = availableConfigBlocksProvider.get();
    // DoubleCheck.lazy defers the preferences lookup until first use and then caches it, so each
    // handler resolves the provider at most once; each get() call wraps it in a new Lazy.
    Lazy<SharedPreferences> preferences = DoubleCheck.lazy(preferencesProvider);
    return new CocosConfigHandler(availableConfigBlocks, preferences);
  }
}
