/*
 * Exposes the module's ComposeModule.ComposeModulePlugin as an injectable dependency; get forwards
 * to the static provideModulePlugin, which reads the plugin from the module.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideModulePluginFactory implements Factory<ComposeModule.ComposeModulePlugin> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideModulePluginFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ComposeModule.ComposeModulePlugin get() {
    return provideModulePlugin(module);
  }

  public static ComposeInjectionModule_ProvideModulePluginFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideModulePluginFactory(module);
  }

  /**
   * Static so it can be called without a factory instance; getComposeModulePlugin is called each
   * time, and a null plugin triggers a NullPointerException through checkNotNullFromProvides.
   */
  public static ComposeModule.ComposeModulePlugin provideModulePlugin(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getComposeModulePlugin());
  }
}
