/*
 * Supplies a ConfigSetParser for AppUpdateConfig from its Kotlin class, the AppBrand given by the
 * provider and the AppUpdateConfig companion object.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.AppUpdateConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideAppUpdateConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideAppUpdateConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    // Each call yields a new parser. The generic type is inferred from the AppUpdateConfig KClass
    // passed as the first argument.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(AppUpdateConfig.class),
        appBrandProvider.get(), AppUpdateConfig.Companion);
  }
}
