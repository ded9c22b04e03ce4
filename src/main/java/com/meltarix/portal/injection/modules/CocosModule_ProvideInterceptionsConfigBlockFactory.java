/*
 * Dagger Factory whose get() hands out the interceptions config block, retyped as
 * ConfigBlock<ConfigDocument>, taken from its provider each time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.InterceptionsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the InterceptionsConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideInterceptionsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Holds the provider that create() was given; this factory stores no block of its own.
  private final Provider<InterceptionsConfigBlock> blockProvider;

  private CocosModule_ProvideInterceptionsConfigBlockFactory(Provider<InterceptionsConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Because generics are erased, the raw ConfigBlock cast is checked only against the raw type at
  // run time; the compiler warnings it causes are suppressed above.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideInterceptionsConfigBlockFactory create(CocosModule module, Provider<InterceptionsConfigBlock> blockProvider) {
    return new CocosModule_ProvideInterceptionsConfigBlockFactory(blockProvider);
  }
}
