/*
 * Dagger factory that passes the SmartInboxConfigBlock binding on as a
 * ConfigBlock<ConfigDocument>. Each get() asks the stored provider afresh, so block identity
 * follows that provider's scope.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SmartInboxConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the SmartInboxConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideTrackAndTraceConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<SmartInboxConfigBlock> blockProvider;

  private CocosModule_ProvideTrackAndTraceConfigBlockFactory(Provider<SmartInboxConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw cast checks only that the object is a ConfigBlock. Its type argument, erased at run
    // time, is not verified.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideTrackAndTraceConfigBlockFactory create(CocosModule module, Provider<SmartInboxConfigBlock> blockProvider) {
    return new CocosModule_ProvideTrackAndTraceConfigBlockFactory(blockProvider);
  }
}
