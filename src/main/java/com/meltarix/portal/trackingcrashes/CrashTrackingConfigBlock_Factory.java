/*
 * Builds CrashTrackingConfigBlock instances. get resolves the application and opt-in preferences
 * at once, but wraps the AccountManager provider in DoubleCheck.lazy. No AccountManager is
 * therefore obtained until the block, or a crash manager it passes the Lazy to, first calls get on
 * it, and that Lazy caches the first value. create stores the providers without calling any;
 * newInstance builds from values already in hand.
 */
package com.meltarix.portal.trackingcrashes;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; this factory does not cache. Each get returns a new
 * block with its own lazily created SentryConfigStore.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashTrackingConfigBlock_Factory implements Factory<CrashTrackingConfigBlock> {
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingOptInPreferences> optInPreferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public CrashTrackingConfigBlock_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptInPreferences> optInPreferencesProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.optInPreferencesProvider = optInPreferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CrashTrackingConfigBlock get() {
    return newInstance(mailApplicationProvider.get(), optInPreferencesProvider.get(), DoubleCheck.lazy(accountManagerProvider));
  }

  public static CrashTrackingConfigBlock_Factory create(
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptInPreferences> optInPreferencesProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new CrashTrackingConfigBlock_Factory(mailApplicationProvider, optInPreferencesProvider, accountManagerProvider);
  }

  /**
   * The Lazy is passed through unchanged, so the block and every crash manager it creates share
   * one cached AccountManager.
   */
  public static CrashTrackingConfigBlock newInstance(MailApplication mailApplication,
      CrashTrackingOptInPreferences optInPreferences, Lazy<AccountManager> accountManager) {
    return new CrashTrackingConfigBlock(mailApplication, optInPreferences, accountManager);
  }
}
