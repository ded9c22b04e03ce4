/*
 * Supplies a ConfigSetParser for AdsConfig, built from the Kotlin class of AdsConfig, the current
 * AppBrand and the AdsConfig companion object.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.AdsConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideAdsConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideAdsConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // getOrCreateKotlinClass maps the Java class to its KClass. A new parser is created on every
    // get(), using the brand read from the provider at that moment.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(AdsConfig.class),
        appBrandProvider.get(), AdsConfig.Companion);
  }
}
