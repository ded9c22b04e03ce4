/*
 * Builds a WritableSharePushDataHandler from a share notifications manager, the online storage
 * account manager and a resource repository. The three providers are stored at construction and
 * left unresolved until get runs. get resolves them in that order and hands them to newInstance,
 * which calls the constructor; callers holding all three objects can call newInstance directly.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WritableSharePushDataHandler_Factory implements Factory<WritableSharePushDataHandler> {
  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public WritableSharePushDataHandler_Factory(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public WritableSharePushDataHandler get() {
    // The providers are resolved in this order: notifications manager, account manager,
    // repository. An exception from an earlier provider leaves the later ones unasked, and no
    // handler is built.
    return newInstance(shareNotificationsManagerProvider.get(), onlineStorageAccountManagerProvider.get(), resourceRepositoryProvider.get());
  }

  public static WritableSharePushDataHandler_Factory create(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    // Returns a new factory on every call; no instance is shared between callers.
    return new WritableSharePushDataHandler_Factory(shareNotificationsManagerProvider, onlineStorageAccountManagerProvider, resourceRepositoryProvider);
  }

  /**
   * The three parameter types are distinct, so arguments passed in the wrong order fail to compile
   * instead of miswiring the handler.
   */
  public static WritableSharePushDataHandler newInstance(
      ShareNotificationsManager shareNotificationsManager,
      OnlineStorageAccountManager onlineStorageAccountManager, ResourceRepository resourceRepository) {
    return new WritableSharePushDataHandler(shareNotificationsManager, onlineStorageAccountManager, resourceRepository);
  }
}
