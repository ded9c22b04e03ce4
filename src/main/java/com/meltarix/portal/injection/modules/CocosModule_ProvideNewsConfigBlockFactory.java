/*
 * Dagger Factory handing out the news config block as ConfigBlock<ConfigDocument>, fetched from
 * its provider whenever get() runs.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NewsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the NewsConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideNewsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<NewsConfigBlock> blockProvider;

  // Private; create() is the one way to get an instance.
  private CocosModule_ProvideNewsConfigBlockFactory(Provider<NewsConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Nothing is cached, and the raw cast allowed by the suppressed warnings is what lets the block
  // pass as the shared type.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideNewsConfigBlockFactory create(CocosModule module, Provider<NewsConfigBlock> blockProvider) {
    return new CocosModule_ProvideNewsConfigBlockFactory(blockProvider);
  }
}
