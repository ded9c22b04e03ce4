/*
 * Dagger factory that passes the PermissionPlayOutConfigBlock binding on as a
 * ConfigBlock<ConfigDocument>. Every get() goes straight through to the stored provider, with
 * nothing cached here.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the PermissionPlayOutConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvidePermissionPlayOutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Source of the block. Its scope, not this class, decides whether repeated get() calls return
  // the same object.
  private final Provider<PermissionPlayOutConfigBlock> blockProvider;

  private CocosModule_ProvidePermissionPlayOutConfigBlockFactory(Provider<PermissionPlayOutConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // An object that is not a ConfigBlock would fail this cast with ClassCastException. The type
    // argument is not checked.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvidePermissionPlayOutConfigBlockFactory create(CocosModule module, Provider<PermissionPlayOutConfigBlock> blockProvider) {
    return new CocosModule_ProvidePermissionPlayOutConfigBlockFactory(blockProvider);
  }
}
