/*
 * Sets the hostApi and onlineStorageAccountManager fields on a BadCredentialsDialog that has
 * already been constructed. injectMembers takes one value from each Provider and hands it to the
 * matching static setter, hostApi first. The static setters can also be called alone to set a
 * single field.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BadCredentialsDialog_MembersInjector implements MembersInjector<BadCredentialsDialog> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public BadCredentialsDialog_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  /**
   * Returns a fresh injector typed as the MembersInjector interface. The Providers are stored
   * here, not resolved.
   */
  public static MembersInjector<BadCredentialsDialog> create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BadCredentialsDialog_MembersInjector(hostApiProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(BadCredentialsDialog instance) {
    // Until this runs, both fields keep their previous values, so injection has to happen before
    // the dialog reads them.
    injectHostApi(instance, hostApiProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.hostApi")
  public static void injectHostApi(BadCredentialsDialog instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(BadCredentialsDialog instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Assigns the field directly, so in BadCredentialsDialog it must be neither private nor final.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
