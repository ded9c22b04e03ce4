/*
 * Dagger factory that presents the Tracking2ConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * It delegates every get() to its provider and keeps no block between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.Tracking2ConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the Tracking2ConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideTracking2ConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<Tracking2ConfigBlock> blockProvider;

  private CocosModule_ProvideTracking2ConfigBlockFactory(Provider<Tracking2ConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Only the ConfigBlock interface is enforced by this cast at run time. The ConfigDocument
    // argument rests on erasure.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideTracking2ConfigBlockFactory create(CocosModule module, Provider<Tracking2ConfigBlock> blockProvider) {
    return new CocosModule_ProvideTracking2ConfigBlockFactory(blockProvider);
  }
}
