/*
 * Produces ShareUrlConstructor objects from the session controller and the account manager. The
 * two providers are kept unchanged in final fields. get() resolves both on each call and passes
 * them to newInstance, session controller first, which calls the ShareUrlConstructor constructor.
 * Nothing built here is cached, so each get() returns a separate instance.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareUrlConstructor_Factory implements Factory<ShareUrlConstructor> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ShareUrlConstructor_Factory(Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ShareUrlConstructor get() {
    // Providers are called only when get() runs, so building the factory does not need a session
    // controller or account manager to exist yet.
    return newInstance(sessionControllerProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ShareUrlConstructor_Factory create(
      Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ShareUrlConstructor_Factory(sessionControllerProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Takes objects that already exist and skips the providers. The parameter order must match the
   * ShareUrlConstructor constructor.
   */
  public static ShareUrlConstructor newInstance(SessionController sessionController,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new ShareUrlConstructor(sessionController, onlineStorageAccountManager);
  }
}
