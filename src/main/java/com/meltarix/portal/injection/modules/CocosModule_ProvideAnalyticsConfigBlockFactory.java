/*
 * Supplies the analytics config block, as ConfigBlock<ConfigDocument>, to whatever asks this
 * Dagger Factory for it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AnalyticsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the AnalyticsConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideAnalyticsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Held from create() on; each get() goes to it, so this factory keeps no block of its own.
  private final Provider<AnalyticsConfigBlock> blockProvider;

  private CocosModule_ProvideAnalyticsConfigBlockFactory(Provider<AnalyticsConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Casting through the raw ConfigBlock drops the type argument, which Java erases anyway, so the
  // return needs only the block to be a ConfigBlock.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideAnalyticsConfigBlockFactory create(CocosModule module, Provider<AnalyticsConfigBlock> blockProvider) {
    return new CocosModule_ProvideAnalyticsConfigBlockFactory(blockProvider);
  }
}
