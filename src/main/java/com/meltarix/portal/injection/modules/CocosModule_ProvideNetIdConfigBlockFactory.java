/*
 * Retypes the NetId config block from its provider as ConfigBlock<ConfigDocument> for Dagger, on
 * demand.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NetIdConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the NetIdConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideNetIdConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Set once by the private constructor and read on every get().
  private final Provider<NetIdConfigBlock> blockProvider;

  private CocosModule_ProvideNetIdConfigBlockFactory(Provider<NetIdConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // The block is returned as the provider gives it; the raw cast only changes its static type, and
  // erasure leaves the type argument unchecked.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideNetIdConfigBlockFactory create(CocosModule module, Provider<NetIdConfigBlock> blockProvider) {
    return new CocosModule_ProvideNetIdConfigBlockFactory(blockProvider);
  }
}
