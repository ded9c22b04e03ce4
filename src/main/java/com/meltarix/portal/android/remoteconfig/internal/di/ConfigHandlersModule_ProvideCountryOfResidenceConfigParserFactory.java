/*
 * Supplies a ConfigSetParser for CountryOfResidenceConfig from its Kotlin class, the AppBrand
 * taken from the provider and the CountryOfResidenceConfig companion object.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideCountryOfResidenceConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideCountryOfResidenceConfigParserFactory(
      ConfigHandlersModule module, Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // The Java class is mapped to a KClass through Reflection.getOrCreateKotlinClass. A new parser
    // is constructed per call, so callers never share one instance through this factory.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(CountryOfResidenceConfig.class),
        appBrandProvider.get(), CountryOfResidenceConfig.Companion);
  }
}
