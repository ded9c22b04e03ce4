/*
 * Supplies MobileContextCacheCleaner instances through Dagger: get pulls an AccountManager from
 * the stored provider and passes it to the constructor, while newInstance builds a cleaner from a
 * manager the caller already holds.
 */
package com.meltarix.portal.network;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileContextCacheCleaner_Factory implements Factory<MobileContextCacheCleaner> {
  private final Provider<AccountManager> accountManagerProvider;

  public MobileContextCacheCleaner_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MobileContextCacheCleaner get() {
    // Nothing is cached here, so each call yields a new cleaner built with whatever manager the
    // provider returns at that moment.
    return newInstance(accountManagerProvider.get());
  }

  public static MobileContextCacheCleaner_Factory create(
      Provider<AccountManager> accountManagerProvider) {
    return new MobileContextCacheCleaner_Factory(accountManagerProvider);
  }

  public static MobileContextCacheCleaner newInstance(AccountManager accountManager) {
    return new MobileContextCacheCleaner(accountManager);
  }
}
