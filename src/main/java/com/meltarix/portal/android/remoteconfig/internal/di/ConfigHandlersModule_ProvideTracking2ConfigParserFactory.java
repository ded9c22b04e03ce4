/*
 * Supplies a ConfigSetParser for Tracking2Config to the dependency graph. Each get call reads the
 * current AppBrand from the injected provider and pairs it with the Kotlin class and Companion of
 * Tracking2Config.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideTracking2ConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideTracking2ConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    AppBrand brand = appBrandProvider.get();
    // Nothing is cached here, so every call builds a separate parser object and asks the brand
    // provider again.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(Tracking2Config.class), brand,
        Tracking2Config.Companion);
  }
}
