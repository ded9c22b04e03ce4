/*
 * Exposes LoginDaggerModule.provideLoginWizardHelper as a Factory<LoginWizardHelper> that needs no
 * other bindings. get() passes the stored module to the static provide method, which throws if the
 * module hands back null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: the factory holds no instance, so every get() leads to a new call of
 * provideLoginWizardHelper.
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
public final class LoginDaggerModule_ProvideLoginWizardHelperFactory implements Factory<LoginWizardHelper> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideLoginWizardHelperFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginWizardHelper get() {
    return provideLoginWizardHelper(module);
  }

  public static LoginDaggerModule_ProvideLoginWizardHelperFactory create(LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginWizardHelperFactory(module);
  }

  // Callable without a factory; the result is checked for null before it is returned.
  public static LoginWizardHelper provideLoginWizardHelper(LoginDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWizardHelper());
  }
}
