/*
 * Creates a ConfigSetParser for UpsellConfig whenever one is requested. The AppBrand is pulled
 * from its provider at call time, and the Kotlin class and Companion of UpsellConfig are passed
 * alongside it.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.UpsellConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideUpsellConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideUpsellConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    AppBrand brand = appBrandProvider.get();
    // Each call returns a fresh parser, and the brand it carries is whatever the provider yields
    // at that moment.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(UpsellConfig.class), brand,
        UpsellConfig.Companion);
  }
}
