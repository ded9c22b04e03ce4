/*
 * Supplies a ConfigSetParser whose model type is UppNativeUserConfig. get first resolves the
 * AppBrand from its provider, then passes that brand, the Kotlin class and the Companion of
 * UppNativeUserConfig to the parser.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.UppNativeUserConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideUppNativeConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideUppNativeConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    AppBrand brand = appBrandProvider.get();
    // The parser type argument is inferred from UppNativeUserConfig here, so changing the model
    // class requires changing the Companion argument in step.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(UppNativeUserConfig.class), brand,
        UppNativeUserConfig.Companion);
  }
}
