/*
 * Supplies a ConfigSetParser for ContractConfig, pairing the ContractConfig KClass and companion
 * object with the AppBrand from the held provider.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.ContractConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideContractConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideContractConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached between calls, so each get() returns a distinct parser whose brand comes
    // from the provider at call time.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(ContractConfig.class),
        appBrandProvider.get(), ContractConfig.Companion);
  }
}
