/*
 * Binds the login use case by delegating to PerformLoginUseCaseImpl_Factory, so each get call
 * returns whatever instance that factory creates.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.PerformLoginUseCaseImpl;
import com.meltarix.portal.authentication.login.PerformLoginUseCaseImpl_Factory;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideLoginUseCaseFactory implements Factory {
  public final PerformLoginUseCaseImpl_Factory loginUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginUseCaseFactory(
      AuthenticationInjectionModule module,
      PerformLoginUseCaseImpl_Factory loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public Object get() {
    // The cast narrows the delegate's Object result to PerformLoginUseCaseImpl and throws
    // ClassCastException if the delegate returns another type.
    return (PerformLoginUseCaseImpl) loginUseCaseProvider.get();
  }
}
