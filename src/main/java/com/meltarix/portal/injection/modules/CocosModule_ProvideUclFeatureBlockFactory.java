/*
 * Dagger factory that exposes the UclFeatureConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * It asks its provider on each get() and holds no instance.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.UclFeatureConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the UclFeatureConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideUclFeatureBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<UclFeatureConfigBlock> blockProvider;

  private CocosModule_ProvideUclFeatureBlockFactory(Provider<UclFeatureConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Only implementation of ConfigBlock is checked when this runs. The type argument is erased,
    // so it is not checked.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideUclFeatureBlockFactory create(CocosModule module, Provider<UclFeatureConfigBlock> blockProvider) {
    return new CocosModule_ProvideUclFeatureBlockFactory(blockProvider);
  }
}
