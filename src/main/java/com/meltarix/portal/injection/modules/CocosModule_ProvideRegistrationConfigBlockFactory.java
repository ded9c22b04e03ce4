/*
 * Dagger factory that presents the RegistrationConfigBlock binding as a
 * ConfigBlock<ConfigDocument>. Each get() delegates to the stored provider and holds nothing
 * between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RegistrationConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the RegistrationConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideRegistrationConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<RegistrationConfigBlock> blockProvider;

  private CocosModule_ProvideRegistrationConfigBlockFactory(Provider<RegistrationConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The raw cast compiles whatever type argument the block declares. At run time it checks only
    // that the object implements ConfigBlock.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideRegistrationConfigBlockFactory create(CocosModule module, Provider<RegistrationConfigBlock> blockProvider) {
    return new CocosModule_ProvideRegistrationConfigBlockFactory(blockProvider);
  }
}
