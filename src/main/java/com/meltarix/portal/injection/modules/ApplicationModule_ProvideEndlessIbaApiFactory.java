/*
 * Returns the EndlessIbaUseCase made by the injected EndlessIbaUseCase_Factory, so the binding
 * this factory serves resolves to that use case.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.domain.usecase.inboxad.EndlessIbaUseCase;
import com.meltarix.portal.android.mail.advertising.domain.usecase.inboxad.EndlessIbaUseCase_Factory;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideEndlessIbaApiFactory implements Factory {
  public final EndlessIbaUseCase_Factory endlessIbaUseCaseProvider;

  public ApplicationModule_ProvideEndlessIbaApiFactory(ApplicationModule module,
      EndlessIbaUseCase_Factory endlessIbaUseCaseProvider) {
    this.endlessIbaUseCaseProvider = endlessIbaUseCaseProvider;
  }

  @Override
  public final Object get() {
    // No object is created here. If the factory returned any other type, the cast would throw
    // ClassCastException.
    return (EndlessIbaUseCase) endlessIbaUseCaseProvider.get();
  }
}
