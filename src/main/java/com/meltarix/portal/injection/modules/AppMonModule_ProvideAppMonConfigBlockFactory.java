/*
 * Exposes an AppMonConfigBlock under the broader type ConfigBlock<ConfigDocument> for Dagger
 * consumers. get() takes the block from appMonConfigBlockProvider and hands it to the static
 * provide method. That method returns the same object after a not-null check rather than building
 * a new one.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AppMonConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMonModule_ProvideAppMonConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final AppMonModule module;

  /**
   * This is read on every get(), and the factory returns whatever this provider supplies, adding
   * no caching of its own.
   */
  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  public AppMonModule_ProvideAppMonConfigBlockFactory(AppMonModule module,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    this.module = module;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAppMonConfigBlock(module, appMonConfigBlockProvider.get());
  }

  public static AppMonModule_ProvideAppMonConfigBlockFactory create(AppMonModule module,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    return new AppMonModule_ProvideAppMonConfigBlockFactory(module, appMonConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAppMonConfigBlock(AppMonModule instance,
      AppMonConfigBlock appMonConfigBlock) {
    // The parameter is returned as is, typed as ConfigBlock<ConfigDocument>, and a null value
    // causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(appMonConfigBlock);
  }
}
