/*
 * Dagger factory that exposes the TimeoutConfigBlock binding as a ConfigBlock<ConfigDocument>. It
 * forwards each get() to its provider and caches nothing.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TimeoutConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the TimeoutConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideTimeoutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<TimeoutConfigBlock> blockProvider;

  private CocosModule_ProvideTimeoutConfigBlockFactory(Provider<TimeoutConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw type lets the block pass whatever type argument it declares. At run time the cast
    // checks only the ConfigBlock interface.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideTimeoutConfigBlockFactory create(CocosModule module, Provider<TimeoutConfigBlock> blockProvider) {
    return new CocosModule_ProvideTimeoutConfigBlockFactory(blockProvider);
  }
}
