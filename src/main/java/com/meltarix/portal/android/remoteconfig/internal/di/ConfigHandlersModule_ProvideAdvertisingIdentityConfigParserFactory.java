/*
 * Supplies a ConfigSetParser typed for AdvertisingIdentityConfig, pairing that type's Kotlin class
 * and companion object with the AppBrand from the held provider.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideAdvertisingIdentityConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideAdvertisingIdentityConfigParserFactory(
      ConfigHandlersModule module, Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // A fresh parser is returned per call, so a change in the provided AppBrand shows up in
    // parsers created afterwards but not in ones already handed out.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(AdvertisingIdentityConfig.class),
        appBrandProvider.get(), AdvertisingIdentityConfig.Companion);
  }
}
