/*
 * Dagger Factory that lets the CalDav config block be injected where a ConfigBlock<ConfigDocument>
 * is wanted.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CalDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the CalDavConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideCalDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<CalDavConfigBlock> blockProvider;

  // Private, so create() is the one way in; the provider passed there is the block's only source.
  private CocosModule_ProvideCalDavConfigBlockFactory(Provider<CalDavConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // The block comes straight from the provider on every call and is widened by an unchecked raw
  // cast.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideCalDavConfigBlockFactory create(CocosModule module, Provider<CalDavConfigBlock> blockProvider) {
    return new CocosModule_ProvideCalDavConfigBlockFactory(blockProvider);
  }
}
