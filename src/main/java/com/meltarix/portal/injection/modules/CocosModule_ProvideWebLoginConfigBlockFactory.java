/*
 * Dagger factory that passes the WebLoginConfigBlock binding on as a ConfigBlock<ConfigDocument>.
 * Each get() goes to the stored provider again, with no instance kept here.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.WebLoginConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the WebLoginConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideWebLoginConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<WebLoginConfigBlock> blockProvider;

  private CocosModule_ProvideWebLoginConfigBlockFactory(Provider<WebLoginConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Through the raw type any declared type argument is accepted. At run time the cast checks
    // only that the object is a ConfigBlock.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideWebLoginConfigBlockFactory create(CocosModule module, Provider<WebLoginConfigBlock> blockProvider) {
    return new CocosModule_ProvideWebLoginConfigBlockFactory(blockProvider);
  }
}
