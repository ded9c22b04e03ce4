package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideShareV2ConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideShareV2ConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  /**
   * Each call returns a distinct ConfigSetParser for ShareV2Config; nothing here caches it, so
   * callers get a new parser per request.
   */
  @Override
  public final Object get() {
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(ShareV2Config.class),
        appBrandProvider.get(), ShareV2Config.Companion);
  }
}
