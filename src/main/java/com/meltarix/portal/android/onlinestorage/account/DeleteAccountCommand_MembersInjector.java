/*
 * Fills the five dependency fields of a DeleteAccountCommand. The constructor keeps one Provider
 * per field, and injectMembers asks each provider for a value and hands it to the matching static
 * inject method, which assigns it straight to the field. The static methods also work on their
 * own, for code that sets a single field by hand. The target fields must be reachable from this
 * class, so they cannot be private in DeleteAccountCommand.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountCommand_MembersInjector implements MembersInjector<DeleteAccountCommand> {
  /**
   * Supplies the account manager. No provider is called until injectMembers runs, so building this
   * injector resolves nothing.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> helperProvider;

  private final Provider<ModuleDataCleaner> moduleDataCleanerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  /**
   * Stores the providers as given, without null checks; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public DeleteAccountCommand_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.moduleDataCleanerProvider = moduleDataCleanerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
  }

  /**
   * Static entry point that just calls the constructor, so each call yields a separate injector
   * over the same providers.
   */
  public static MembersInjector<DeleteAccountCommand> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    return new DeleteAccountCommand_MembersInjector(onlineStorageAccountManagerProvider, contextProvider, helperProvider, moduleDataCleanerProvider, moduleNotificationManagerProvider);
  }

  /**
   * Fetches and assigns one value per field in the listed order, account manager first and
   * notification manager last; if a provider throws, the fields set before it stay set and the
   * rest keep their old values.
   */
  @Override
  public void injectMembers(DeleteAccountCommand instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectModuleDataCleaner(instance, moduleDataCleanerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
  }

  /**
   * Writes the value to the field named in the annotation with no check, so passing null clears
   * the field.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(DeleteAccountCommand instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.context")
  public static void injectContext(DeleteAccountCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.helper")
  public static void injectHelper(DeleteAccountCommand instance, TransferQueueHelper helper) {
    instance.helper = helper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.moduleDataCleaner")
  public static void injectModuleDataCleaner(DeleteAccountCommand instance,
      ModuleDataCleaner moduleDataCleaner) {
    instance.moduleDataCleaner = moduleDataCleaner;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.moduleNotificationManager")
  public static void injectModuleNotificationManager(DeleteAccountCommand instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }
}
