package com.meltarix.portal.account;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the seven dependencies straight into Account's fields. This only compiles while those
 * fields stay visible to this package.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Account_MembersInjector implements MembersInjector<Account> {
  // The providers are kept rather than their values, so every injectMembers call asks each
  // provider again.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<AccountIdProvider> accountIdProvider;

  private final Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider;

  public Account_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.accountIdProvider = accountIdProvider;
    this.keystoreTokenMigrationCallbackProvider = keystoreTokenMigrationCallbackProvider;
  }

  // Only stores the providers. None of them is asked for a value until injectMembers runs.
  public static MembersInjector<Account> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    return new Account_MembersInjector(mailProviderClientProvider, applicationProvider, contextProvider, tracoUserConsentStorageProvider, jsonAuthorityConfigFactoryFactoryProvider, accountIdProvider, keystoreTokenMigrationCallbackProvider);
  }

  // Fields are filled in this fixed order. If a provider's get() throws, the fields before it are
  // already set and the later ones keep their old values, so an Account can be left partly
  // injected. A null instance fails with a NullPointerException at the first assignment.
  @Override
  public void injectMembers(Account instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectTracoUserConsentStorage(instance, tracoUserConsentStorageProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectAccountIdProvider(instance, accountIdProvider.get());
    injectKeystoreTokenMigrationCallback(instance, keystoreTokenMigrationCallbackProvider.get());
  }

  // The static setters let a caller set a single field without building a whole injector. The
  // annotation names the field being written.
  @InjectedFieldSignature("com.meltarix.portal.account.Account.mailProviderClient")
  public static void injectMailProviderClient(Account instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.application")
  public static void injectApplication(Account instance, MailApplication application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.context")
  public static void injectContext(Account instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.tracoUserConsentStorage")
  public static void injectTracoUserConsentStorage(Account instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    instance.tracoUserConsentStorage = tracoUserConsentStorage;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.jsonAuthorityConfigFactoryFactory")
  public static void injectJsonAuthorityConfigFactoryFactory(Account instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.accountIdProvider")
  public static void injectAccountIdProvider(Account instance, AccountIdProvider accountIdProvider) {
    instance.accountIdProvider = accountIdProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.keystoreTokenMigrationCallback")
  public static void injectKeystoreTokenMigrationCallback(Account instance,
      AndroidKeystoreTokenMigrationCallback keystoreTokenMigrationCallback) {
    instance.keystoreTokenMigrationCallback = keystoreTokenMigrationCallback;
  }
}
