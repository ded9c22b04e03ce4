/*
 * Dagger factory that passes the PremiumProvisioningConfigBlock binding on as a
 * ConfigBlock<ConfigDocument>. Each get() returns whatever the stored provider yields at that
 * moment, with no caching here.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.PremiumProvisioningConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the PremiumProvisioningConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvidePremiumProvisioningBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<PremiumProvisioningConfigBlock> blockProvider;

  // Private, so instances come only through create().
  private CocosModule_ProvidePremiumProvisioningBlockFactory(Provider<PremiumProvisioningConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Raw cast: only membership of ConfigBlock is checked at run time, and the ConfigDocument type
    // argument is assumed because of erasure.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvidePremiumProvisioningBlockFactory create(CocosModule module, Provider<PremiumProvisioningConfigBlock> blockProvider) {
    return new CocosModule_ProvidePremiumProvisioningBlockFactory(blockProvider);
  }
}
