/*
 * Dagger factory that presents the UndoSendConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * Each get() delegates to the stored provider, and sharing follows that provider's scope.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.UndoSendConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the UndoSendConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideUndoSendBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<UndoSendConfigBlock> blockProvider;

  private CocosModule_ProvideUndoSendBlockFactory(Provider<UndoSendConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw cast checks the ConfigBlock interface only. The declared type argument of the block
    // is not seen at run time.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideUndoSendBlockFactory create(CocosModule module, Provider<UndoSendConfigBlock> blockProvider) {
    return new CocosModule_ProvideUndoSendBlockFactory(blockProvider);
  }
}
