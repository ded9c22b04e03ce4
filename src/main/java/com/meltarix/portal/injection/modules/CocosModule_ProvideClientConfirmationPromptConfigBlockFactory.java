/*
 * Dagger Factory that exposes the client confirmation prompt config block as a
 * ConfigBlock<ConfigDocument>, fetching it from its provider on demand.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the ClientConfirmationPromptConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideClientConfirmationPromptConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // The one dependency; create() stores it here and get() reads it, with nothing cached in
  // between.
  private final Provider<ClientConfirmationPromptConfigBlock> blockProvider;

  private CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(Provider<ClientConfirmationPromptConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Java erases the type argument, so the raw cast compiles and at run time checks only that the
  // object is a ConfigBlock; the suppressions above silence the warnings it raises.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideClientConfirmationPromptConfigBlockFactory create(CocosModule module, Provider<ClientConfirmationPromptConfigBlock> blockProvider) {
    return new CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(blockProvider);
  }
}
