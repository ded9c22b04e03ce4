/*
 * Supplies a ConfigSetParser for CloudTimelineFeatureConfig, built from its Kotlin class, the
 * provided AppBrand and the CloudTimelineFeatureConfig companion object.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideCloudTimelineFeatureConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideCloudTimelineFeatureConfigParserFactory(
      ConfigHandlersModule module, Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // getOrCreateKotlinClass turns the Java class into the KClass the parser expects. A new parser
    // instance is created on every get(), with the brand fetched at that moment.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(CloudTimelineFeatureConfig.class),
        appBrandProvider.get(), CloudTimelineFeatureConfig.Companion);
  }
}
