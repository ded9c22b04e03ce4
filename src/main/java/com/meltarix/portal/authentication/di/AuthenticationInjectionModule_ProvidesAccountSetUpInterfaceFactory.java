/*
 * Binds AccountSetUpInterface for Dagger. On each get(), the factory takes a
 * RestAccountSetUpController from its provider and passes it to the module's
 * providesAccountSetUpInterface, which decides what object serves the interface. The result is
 * checked for null. The binding is unscoped, so every request builds a new controller and calls
 * the module again.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory implements Factory<AccountSetUpInterface> {
  private final AuthenticationInjectionModule module;

  /**
   * Supplies the REST-based controller that the module maps onto the interface. It is asked for a
   * value once per get().
   */
  private final Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

  public AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(
      AuthenticationInjectionModule module,
      Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    this.module = module;
    this.restAccountSetUpControllerProvider = restAccountSetUpControllerProvider;
  }

  @Override
  public AccountSetUpInterface get() {
    // The controller is resolved before the module runs, so a failure in building it surfaces
    // here.
    return providesAccountSetUpInterface(module, restAccountSetUpControllerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory create(
      AuthenticationInjectionModule module,
      Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    return new AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(module, restAccountSetUpControllerProvider);
  }

  public static AccountSetUpInterface providesAccountSetUpInterface(
      AuthenticationInjectionModule module,
      RestAccountSetUpController restAccountSetUpController) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesAccountSetUpInterface(restAccountSetUpController));
  }
}
