/*
 * Supplies PremiumDebugModule instances, each built from the AccountManager the single provider
 * returns when get is called.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumDebugModule_Factory implements Factory<PremiumDebugModule> {
  // Supplies the AccountManager that every get passes on to the module constructor.
  private final Provider<AccountManager> preferencesProvider;

  private PremiumDebugModule_Factory(Provider<AccountManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  // Resolves the AccountManager at call time, so each call creates a new module around whatever
  // the provider returns then.
  @Override
  public PremiumDebugModule get() {
    return newInstance(preferencesProvider.get());
  }

  public static PremiumDebugModule_Factory create(Provider<AccountManager> preferencesProvider) {
    return new PremiumDebugModule_Factory(preferencesProvider);
  }

  public static PremiumDebugModule newInstance(AccountManager preferences) {
    return new PremiumDebugModule(preferences);
  }
}
