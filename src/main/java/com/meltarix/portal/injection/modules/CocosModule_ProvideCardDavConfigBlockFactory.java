/*
 * Hands the CardDav config block to Dagger under the common type ConfigBlock<ConfigDocument>
 * instead of its own class.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CardDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the CardDavConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideCardDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Asked anew on each get(); any reuse of one block across calls comes from this provider, not
  // from here.
  private final Provider<CardDavConfigBlock> blockProvider;

  private CocosModule_ProvideCardDavConfigBlockFactory(Provider<CardDavConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Widening through the raw ConfigBlock is what the unchecked and rawtypes suppressions above
  // allow.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideCardDavConfigBlockFactory create(CocosModule module, Provider<CardDavConfigBlock> blockProvider) {
    return new CocosModule_ProvideCardDavConfigBlockFactory(blockProvider);
  }
}
