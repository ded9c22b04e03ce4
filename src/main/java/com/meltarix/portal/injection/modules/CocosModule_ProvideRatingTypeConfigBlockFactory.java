/*
 * Dagger factory that exposes the RatingTypeConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * It forwards every get() to its provider, so an unscoped provider would give a new block per
 * call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RatingTypeConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the RatingTypeConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideRatingTypeConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<RatingTypeConfigBlock> blockProvider;

  private CocosModule_ProvideRatingTypeConfigBlockFactory(Provider<RatingTypeConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Through the raw ConfigBlock type the block's own type argument is set aside. Erasure leaves
    // only the interface to be checked when this runs.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideRatingTypeConfigBlockFactory create(CocosModule module, Provider<RatingTypeConfigBlock> blockProvider) {
    return new CocosModule_ProvideRatingTypeConfigBlockFactory(blockProvider);
  }
}
