/*
 * Dagger factory that supplies an AccountManager by asking a MailViewInjectionModule for one. get
 * forwards to the static provideAccountManager$mailview_mailcomRelease, which calls the module's
 * method of the same name. That method throws NullPointerException if the module returns null.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks the binding as unscoped, and the factory keeps no result, so every
 * get calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation"
})
public final class MailViewInjectionModule_ProvideAccountManager$mailview_mailcomReleaseFactory implements Factory<AccountManager> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideAccountManager$mailview_mailcomReleaseFactory(
      MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager$mailview_mailcomRelease(module);
  }

  // Same as calling the constructor; no checks are added here.
  public static MailViewInjectionModule_ProvideAccountManager$mailview_mailcomReleaseFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideAccountManager$mailview_mailcomReleaseFactory(module);
  }

  public static AccountManager provideAccountManager$mailview_mailcomRelease(
      MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager$mailview_mailcomRelease());
  }
}
