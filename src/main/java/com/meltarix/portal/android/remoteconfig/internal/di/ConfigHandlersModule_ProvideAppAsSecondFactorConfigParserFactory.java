/*
 * Supplies a ConfigSetParser for AppAsSecondFactorConfig, combining that type's KClass and
 * companion object with the AppBrand from the held provider.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideAppAsSecondFactorConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideAppAsSecondFactorConfigParserFactory(
      ConfigHandlersModule module, Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // Reflection.getOrCreateKotlinClass converts the Java class into a KClass for the parser. A
    // new parser instance is created on each get() call.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(AppAsSecondFactorConfig.class),
        appBrandProvider.get(), AppAsSecondFactorConfig.Companion);
  }
}
