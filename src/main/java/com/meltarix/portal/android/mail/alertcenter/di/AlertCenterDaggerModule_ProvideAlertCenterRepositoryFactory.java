package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() asks the alert center's component, whose repository is scoped there, so all
 * callers share that one repository.
 */
public final class AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory implements Factory<AlertCenterRepository> {
  public final AlertCenterDaggerModule module;

  public AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory(AlertCenterDaggerModule module) {
    this.module = module;
  }

  @Override
  public AlertCenterRepository get() {
    return provideAlertCenterRepository(module);
  }

  public static AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory create(
      AlertCenterDaggerModule module) {
    return new AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory(module);
  }

  /**
   * Reads the component that the module initializer set; before that it throws.
   */
  public static AlertCenterRepository provideAlertCenterRepository(AlertCenterDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(AlertCenterModule.alertCenterInjectionComponent.provideAlertCenterRepository());
  }
}
