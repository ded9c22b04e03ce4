/*
 * Turns the provider of the cloud name config block into a Factory of ConfigBlock<ConfigDocument>
 * that Dagger can call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CloudNameConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the CloudNameConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideCloudNameConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<CloudNameConfigBlock> blockProvider;

  private CocosModule_ProvideCloudNameConfigBlockFactory(Provider<CloudNameConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // Each call reaches the provider again and returns its block unchanged, only retyped by the raw
  // cast.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  // Since the constructor is private, instances come only from here.
  public static CocosModule_ProvideCloudNameConfigBlockFactory create(CocosModule module, Provider<CloudNameConfigBlock> blockProvider) {
    return new CocosModule_ProvideCloudNameConfigBlockFactory(blockProvider);
  }
}
