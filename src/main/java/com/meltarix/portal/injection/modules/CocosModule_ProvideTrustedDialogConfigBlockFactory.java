/*
 * Dagger factory that offers the TrustedDialogConfigBlock binding as a
 * ConfigBlock<ConfigDocument>. Every get() is forwarded to the provider, so an unscoped provider
 * would give a fresh block each time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the TrustedDialogConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideTrustedDialogConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<TrustedDialogConfigBlock> blockProvider;

  private CocosModule_ProvideTrustedDialogConfigBlockFactory(Provider<TrustedDialogConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // This raw cast checks only the ConfigBlock interface at run time. The ConfigDocument type
    // argument is never verified.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideTrustedDialogConfigBlockFactory create(CocosModule module, Provider<TrustedDialogConfigBlock> blockProvider) {
    return new CocosModule_ProvideTrustedDialogConfigBlockFactory(blockProvider);
  }
}
