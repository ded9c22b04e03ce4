/*
 * Dagger Factory giving out the crash tracking config block, which lives in the trackingcrashes
 * package, typed as ConfigBlock<ConfigDocument>.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the CrashTrackingConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideCrashTrackingConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // get() delegates here every time, so reuse of one block depends on how this provider is bound.
  private final Provider<CrashTrackingConfigBlock> blockProvider;

  private CocosModule_ProvideCrashTrackingConfigBlockFactory(Provider<CrashTrackingConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // The cast through the raw ConfigBlock type lets the block's own class stand as
  // ConfigBlock<ConfigDocument>; the unchecked warning is suppressed at class level.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideCrashTrackingConfigBlockFactory create(CocosModule module, Provider<CrashTrackingConfigBlock> blockProvider) {
    return new CocosModule_ProvideCrashTrackingConfigBlockFactory(blockProvider);
  }
}
