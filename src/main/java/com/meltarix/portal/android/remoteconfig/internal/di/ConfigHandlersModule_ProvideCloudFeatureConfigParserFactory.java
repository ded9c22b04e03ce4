/*
 * Supplies a ConfigSetParser for CloudFeatureConfig, combining that type's KClass and companion
 * object with the AppBrand from the held provider.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideCloudFeatureConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideCloudFeatureConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // The AppBrand is read on each call, so parsers built at different times may carry different
    // brands if the provider changes what it returns.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(CloudFeatureConfig.class),
        appBrandProvider.get(), CloudFeatureConfig.Companion);
  }
}
