/*
 * Fills the application, context and accountIdProvider fields of an Account that already exists,
 * using three providers. create or the constructor stores the providers, and injectMembers calls
 * get on each one once per call and passes the value to a static setter. Callers can also use the
 * static setters one field at a time, with no providers. Nothing is cached, so each injectMembers
 * call uses whatever the providers return at that moment.
 */
package com.meltarix.portal.account;

import android.content.Context;

import com.meltarix.portal.MailApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the three dependencies straight into Account's fields. This only compiles while those
 * fields stay visible to this package.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Account_MembersInjector implements MembersInjector<Account> {
  // Read only inside injectMembers, once per call, and each of the three providers is read in the
  // same way.
  private final Provider<MailApplication> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountIdProvider> accountIdProvider;

  public Account_MembersInjector(
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<AccountIdProvider> accountIdProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.accountIdProvider = accountIdProvider;
  }

  // Static entry point that does the same as the constructor, so callers can build the injector
  // without naming its class.
  public static MembersInjector<Account> create(
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<AccountIdProvider> accountIdProvider) {
    return new Account_MembersInjector(applicationProvider, contextProvider, accountIdProvider);
  }

  // Fields are set in a fixed order: application, then context, then accountIdProvider. If a
  // provider throws, the fields before it stay set and the ones after it stay unset on that
  // instance.
  @Override
  public void injectMembers(Account instance) {
    injectApplication(instance, applicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectAccountIdProvider(instance, accountIdProvider.get());
  }

  // The annotation names the fully qualified field that this setter assigns. It takes the value as
  // given, with no null check.
  @InjectedFieldSignature("com.meltarix.portal.account.Account.application")
  public static void injectApplication(Account instance, MailApplication application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.context")
  public static void injectContext(Account instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.accountIdProvider")
  public static void injectAccountIdProvider(Account instance, AccountIdProvider accountIdProvider) {
    instance.accountIdProvider = accountIdProvider;
  }
}
