/*
 * Builds a ConfigSetParser for TrustedDialogConfig on demand. The only stored state is the
 * AppBrand provider; get resolves the brand and combines it with the Kotlin class and Companion of
 * TrustedDialogConfig.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.TrustedDialogConfig;
import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Reflection;

public final class ConfigHandlersModule_ProvideTrustedDialogConfigParserFactory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public ConfigHandlersModule_ProvideTrustedDialogConfigParserFactory(ConfigHandlersModule module,
      Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public final Object get() {
    AppBrand brand = appBrandProvider.get();
    // The Kotlin class and the Companion must both refer to TrustedDialogConfig, because the
    // parser is typed on that model.
    return new ConfigSetParser<>(Reflection.getOrCreateKotlinClass(TrustedDialogConfig.class), brand,
        TrustedDialogConfig.Companion);
  }
}
