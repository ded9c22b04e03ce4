/*
 * Dagger Factory that hands out the advertisement config block under the shared type
 * ConfigBlock<ConfigDocument>, asking its provider each time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the AdvertisementConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideAdvertisementConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Whether each get() yields one shared block or a fresh one depends on how this provider is
  // bound.
  private final Provider<AdvertisementConfigBlock> blockProvider;

  private CocosModule_ProvideAdvertisementConfigBlockFactory(Provider<AdvertisementConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // The raw cast, whose unchecked warning is suppressed above, lets the block pass as
  // ConfigBlock<ConfigDocument>; at run time only the raw type is checked.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideAdvertisementConfigBlockFactory create(CocosModule module, Provider<AdvertisementConfigBlock> blockProvider) {
    return new CocosModule_ProvideAdvertisementConfigBlockFactory(blockProvider);
  }
}
