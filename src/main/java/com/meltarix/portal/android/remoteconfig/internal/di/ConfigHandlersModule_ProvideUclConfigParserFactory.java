/*
 * Provides a ConfigSetParser for UclConfig. The brand comes from the injected AppBrand provider at
 * the moment get runs, and the parser is given the Kotlin class and Companion of UclConfig.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.UclConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideUclConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideUclConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    AppBrand brand = appBrandProvider.get();
    // A new parser is made on each call rather than kept in a field, so repeated lookups do not
    // share one instance.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(UclConfig.class), brand,
        UclConfig.Companion);
  }
}
