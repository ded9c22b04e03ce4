/*
 * Supplies a ConfigSetParser for AlbumsConfig, built from its Kotlin class, its companion object
 * and the AppBrand taken from the provider.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.AlbumsConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideAlbumsConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideAlbumsConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // The brand is fetched inside get(), not in the constructor, so each new parser carries
    // whatever AppBrand the provider yields at call time.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(AlbumsConfig.class),
        appBrandProvider.get(), AlbumsConfig.Companion);
  }
}
