/*
 * Dagger factory that hands the TrafficControlConfigBlock binding on as a
 * ConfigBlock<ConfigDocument>. Each get() returns what the stored provider yields then, with
 * nothing cached in this class.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrafficControlConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the TrafficControlConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideTrafficControlConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<TrafficControlConfigBlock> blockProvider;

  private CocosModule_ProvideTrafficControlConfigBlockFactory(Provider<TrafficControlConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Going through the raw type sets aside the block's declared type argument. Erasure means only
    // the ConfigBlock interface is checked here.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideTrafficControlConfigBlockFactory create(CocosModule module, Provider<TrafficControlConfigBlock> blockProvider) {
    return new CocosModule_ProvideTrafficControlConfigBlockFactory(blockProvider);
  }
}
