/*
 * Turns MailQuotaUpsellPreferences into an AccountDataHolder for Dagger by handing the preferences
 * to AccountCleanupModule.provideMailQuotaPreferences. get() first pulls the preferences from its
 * provider and then runs the static provide method. The component may also call that method
 * directly when it already holds both the module and the preferences.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideMailQuotaPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * This is queried once per get() call, and the factory does not keep the returned preferences
   * between calls.
   */
  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  public AccountCleanupModule_ProvideMailQuotaPreferencesFactory(AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    this.module = module;
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideMailQuotaPreferences(module, mailQuotaUpsellPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideMailQuotaPreferencesFactory create(
      AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    return new AccountCleanupModule_ProvideMailQuotaPreferencesFactory(module, mailQuotaUpsellPreferencesProvider);
  }

  public static AccountDataHolder provideMailQuotaPreferences(AccountCleanupModule instance,
      MailQuotaUpsellPreferences mailQuotaUpsellPreferences) {
    // Whatever the module returns must be non-null, or Dagger's check throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMailQuotaPreferences(mailQuotaUpsellPreferences));
  }
}
