/*
 * Supplies the CriteoProductMediaHelper by delegating to the module's no-argument
 * provideCriteoProductMediaHelper method. The factory holds only the module and needs no other
 * bindings.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded as metadata only. get() builds no cache and calls the module on
 * every request, so reusing one helper depends on whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCriteoProductMediaHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static ApplicationModule_ProvideCriteoProductMediaHelperFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoProductMediaHelper());
  }
}
