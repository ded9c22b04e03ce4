/*
 * Makes the ESim config block available to Dagger as a ConfigBlock<ConfigDocument>, read from its
 * provider whenever asked.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ESimConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the ESimConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideESimConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<ESimConfigBlock> blockProvider;

  // Reached only through create(), as the constructor is private.
  private CocosModule_ProvideESimConfigBlockFactory(Provider<ESimConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // No block is kept here; the provider's result is cast to the raw ConfigBlock and returned.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideESimConfigBlockFactory create(CocosModule module, Provider<ESimConfigBlock> blockProvider) {
    return new CocosModule_ProvideESimConfigBlockFactory(blockProvider);
  }
}
