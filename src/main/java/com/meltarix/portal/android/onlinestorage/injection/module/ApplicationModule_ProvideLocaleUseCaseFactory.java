/*
 * Supplies the LocaleUseCase straight from ApplicationModule.provideLocaleUseCase, which takes no
 * inputs, so the factory holds only the module.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata. The factory itself calls the module on every
 * get(), and a null result throws.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideLocaleUseCaseFactory implements Factory<LocaleUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocaleUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleUseCase get() {
    return provideLocaleUseCase(module);
  }

  public static ApplicationModule_ProvideLocaleUseCaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleUseCaseFactory(module);
  }

  public static LocaleUseCase provideLocaleUseCase(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleUseCase());
  }
}
