/*
 * Binds the relogin-with-code-grant use case by delegating to
 * ReloginWithCodeGrantUseCaseImpl_Factory. Each get call returns whatever that factory yields, so
 * whether instances are shared depends on how the delegate builds them.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl_Factory;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory implements Factory {
  public final ReloginWithCodeGrantUseCaseImpl_Factory reloginWithCodeUseCaseProvider;

  public AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(
      AuthenticationInjectionModule module,
      ReloginWithCodeGrantUseCaseImpl_Factory reloginWithCodeUseCaseProvider) {
    this.reloginWithCodeUseCaseProvider = reloginWithCodeUseCaseProvider;
  }

  @Override
  public Object get() {
    // The cast narrows Object to ReloginWithCodeGrantUseCaseImpl and throws ClassCastException if
    // the delegate returns a different type.
    return (ReloginWithCodeGrantUseCaseImpl) reloginWithCodeUseCaseProvider.get();
  }
}
