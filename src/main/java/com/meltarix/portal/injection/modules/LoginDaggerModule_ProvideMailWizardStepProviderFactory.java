/*
 * Turns LoginDaggerModule.provideMailWizardStepProvider into a Factory<MailWizardStepProvider>.
 * The only state is the module, and get() forwards it to the static method, which rejects a null
 * return with an exception.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither a scope nor a qualifier is recorded, and no result is cached, so each get() asks the
 * module anew.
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
public final class LoginDaggerModule_ProvideMailWizardStepProviderFactory implements Factory<MailWizardStepProvider> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideMailWizardStepProviderFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailWizardStepProvider get() {
    return provideMailWizardStepProvider(module);
  }

  public static LoginDaggerModule_ProvideMailWizardStepProviderFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideMailWizardStepProviderFactory(module);
  }

  // The null check means a module returning null fails here, at the injection point.
  public static MailWizardStepProvider provideMailWizardStepProvider(LoginDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailWizardStepProvider());
  }
}
