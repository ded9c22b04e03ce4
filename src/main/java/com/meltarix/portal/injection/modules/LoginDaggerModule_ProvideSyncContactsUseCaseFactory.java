/*
 * Lets the injector obtain a SyncContactsUseCase from LoginDaggerModule through the Factory
 * interface. get() delegates, with the held module, to the static provideSyncContactsUseCase,
 * which throws on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.SyncContactsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory stores nothing and every get() reaches the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginDaggerModule_ProvideSyncContactsUseCaseFactory implements Factory<SyncContactsUseCase> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideSyncContactsUseCaseFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public SyncContactsUseCase get() {
    return provideSyncContactsUseCase(module);
  }

  public static LoginDaggerModule_ProvideSyncContactsUseCaseFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideSyncContactsUseCaseFactory(module);
  }

  // Takes the module explicitly so it can be called without building a factory; null results are
  // rejected.
  public static SyncContactsUseCase provideSyncContactsUseCase(LoginDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncContactsUseCase());
  }
}
