/*
 * Dagger factory that offers the OneInboxTextConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * It asks its provider anew on every get() and keeps no instance itself.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the OneInboxTextConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideOneInboxTextConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<OneInboxTextConfigBlock> blockProvider;

  private CocosModule_ProvideOneInboxTextConfigBlockFactory(Provider<OneInboxTextConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw cast is checked only against ConfigBlock at run time. Because of erasure the
    // ConfigDocument type argument is never checked, and the suppressed warnings cover that.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideOneInboxTextConfigBlockFactory create(CocosModule module, Provider<OneInboxTextConfigBlock> blockProvider) {
    return new CocosModule_ProvideOneInboxTextConfigBlockFactory(blockProvider);
  }
}
