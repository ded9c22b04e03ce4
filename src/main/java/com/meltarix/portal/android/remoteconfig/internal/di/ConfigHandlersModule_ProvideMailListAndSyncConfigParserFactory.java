package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.MailListAndSyncConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideMailListAndSyncConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideMailListAndSyncConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  /**
   * Each call returns a distinct ConfigSetParser for MailListAndSyncConfig; nothing here caches it, so
   * callers get a new parser per request.
   */
  @Override
  public final Object get() {
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(MailListAndSyncConfig.class),
        appBrandProvider.get(), MailListAndSyncConfig.Companion);
  }
}
