package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.NewsletterJumpConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideNewsletterJumpConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideNewsletterJumpConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  /**
   * Each call returns a distinct ConfigSetParser for NewsletterJumpConfig; nothing here caches it, so
   * callers get a new parser per request.
   */
  @Override
  public final Object get() {
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(NewsletterJumpConfig.class),
        appBrandProvider.get(), NewsletterJumpConfig.Companion);
  }
}
