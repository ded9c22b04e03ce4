/*
 * Supplies Dagger with the login wizard config block, the same type that the login wizard debug
 * drawer module writes to, as a ConfigBlock<ConfigDocument>.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.LoginWizardConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the LoginWizardConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideLoginWizardConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<LoginWizardConfigBlock> blockProvider;

  private CocosModule_ProvideLoginWizardConfigBlockFactory(Provider<LoginWizardConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Every call fetches the block from the provider anew and widens it with a raw cast.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  // The only way to build this factory, since its constructor is private.
  public static CocosModule_ProvideLoginWizardConfigBlockFactory create(CocosModule module, Provider<LoginWizardConfigBlock> blockProvider) {
    return new CocosModule_ProvideLoginWizardConfigBlockFactory(blockProvider);
  }
}
