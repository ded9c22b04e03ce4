/*
 * Dagger factory that hands the Smadi2XConfigBlock binding on as a ConfigBlock<ConfigDocument>.
 * Each get() asks its provider again, so instance sharing is decided by that provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.Smadi2XConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the Smadi2XConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideSmadi2XConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<Smadi2XConfigBlock> blockProvider;

  private CocosModule_ProvideSmadi2XConfigBlockFactory(Provider<Smadi2XConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Only the ConfigBlock interface is verified when this cast runs. The ConfigDocument argument
    // is unchecked because of erasure.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideSmadi2XConfigBlockFactory create(CocosModule module, Provider<Smadi2XConfigBlock> blockProvider) {
    return new CocosModule_ProvideSmadi2XConfigBlockFactory(blockProvider);
  }
}
