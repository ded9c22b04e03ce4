/*
 * Adapts SecurityPushPreferences into an AccountDataHolder by passing them to
 * AccountCleanupModule.provideSecurityPushPreferences. The flow is get(), then
 * securityPushPreferencesProvider.get(), then the static provide method. That method calls the
 * module and checks that the result is not null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideSecurityPushPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * This is read only within get(), and holding a Provider rather than the preferences defers
   * their creation until a holder is requested.
   */
  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  public AccountCleanupModule_ProvideSecurityPushPreferencesFactory(AccountCleanupModule module,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    this.module = module;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The preferences are obtained before the module call because the module method takes them as
    // its argument.
    return provideSecurityPushPreferences(module, securityPushPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideSecurityPushPreferencesFactory create(
      AccountCleanupModule module,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    return new AccountCleanupModule_ProvideSecurityPushPreferencesFactory(module, securityPushPreferencesProvider);
  }

  public static AccountDataHolder provideSecurityPushPreferences(AccountCleanupModule instance,
      SecurityPushPreferences securityPushPreferences) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushPreferences(securityPushPreferences));
  }
}
