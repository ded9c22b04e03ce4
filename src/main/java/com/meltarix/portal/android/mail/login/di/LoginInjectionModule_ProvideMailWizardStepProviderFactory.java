/*
 * Produces a MailWizardStepProvider that depends on an AccountManager. get() resolves the
 * AccountManager through accountManagerProvider, passes it to
 * LoginInjectionModule.provideMailWizardStepProvider and null-checks the result. The binding is
 * unscoped and the provider is queried inside get(), so each injection triggers a new lookup and a
 * new module call.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideMailWizardStepProviderFactory implements Factory<MailWizardStepProvider> {
  private final LoginInjectionModule module;

  /**
   * Held as a Provider rather than a resolved AccountManager, so constructing the factory does not
   * resolve the account manager.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public LoginInjectionModule_ProvideMailWizardStepProviderFactory(LoginInjectionModule module,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MailWizardStepProvider get() {
    return provideMailWizardStepProvider(module, accountManagerProvider.get());
  }

  public static LoginInjectionModule_ProvideMailWizardStepProviderFactory create(
      LoginInjectionModule module, Provider<AccountManager> accountManagerProvider) {
    return new LoginInjectionModule_ProvideMailWizardStepProviderFactory(module, accountManagerProvider);
  }

  /**
   * Static entry point that takes an AccountManager already resolved. A null from the module
   * raises a NullPointerException.
   */
  public static MailWizardStepProvider provideMailWizardStepProvider(LoginInjectionModule instance,
      AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailWizardStepProvider(accountManager));
  }
}
