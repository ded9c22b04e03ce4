/*
 * Dagger Factory that offers the modules config block as a ConfigBlock<ConfigDocument>, asking its
 * provider on each get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ModulesConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the ModulesConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideModulesConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Whatever scope this provider has decides whether get() returns one shared block or a new one.
  private final Provider<ModulesConfigBlock> blockProvider;

  private CocosModule_ProvideModulesConfigBlockFactory(Provider<ModulesConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Casting to the raw ConfigBlock drops the type argument, so the block's own class can stand in
  // for ConfigBlock<ConfigDocument>.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideModulesConfigBlockFactory create(CocosModule module, Provider<ModulesConfigBlock> blockProvider) {
    return new CocosModule_ProvideModulesConfigBlockFactory(blockProvider);
  }
}
