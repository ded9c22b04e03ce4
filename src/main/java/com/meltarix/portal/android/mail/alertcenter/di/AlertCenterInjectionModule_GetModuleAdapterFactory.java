package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertCenterInjectionModule_GetModuleAdapterFactory
    implements Factory<AlertCenterModuleAdapter> {
  public final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_GetModuleAdapterFactory(AlertCenterInjectionModule module) {
    this.module = module;
  }

  public static AlertCenterInjectionModule_GetModuleAdapterFactory create(AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_GetModuleAdapterFactory(module);
  }

  @Override
  public AlertCenterModuleAdapter get() {
    // module.moduleAdapter is itself a provider. Its result is checked, so a null adapter
    // throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.moduleAdapter.get());
  }
}
