/*
 * Dagger factory that offers the SpamSettingsConfigBlock binding as a ConfigBlock<ConfigDocument>.
 * Every get() is forwarded to the stored provider, and this class keeps no instance.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the SpamSettingsConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideSpamSettingsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Whether two get() calls return one block or two depends on this provider's scope.
  private final Provider<SpamSettingsConfigBlock> blockProvider;

  private CocosModule_ProvideSpamSettingsConfigBlockFactory(Provider<SpamSettingsConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw cast verifies only the ConfigBlock interface at run time, and the type argument is
    // erased.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideSpamSettingsConfigBlockFactory create(CocosModule module, Provider<SpamSettingsConfigBlock> blockProvider) {
    return new CocosModule_ProvideSpamSettingsConfigBlockFactory(blockProvider);
  }
}
