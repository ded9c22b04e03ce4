/*
 * Fills the dependencies of an UploadQueueActivity from two javax.inject Providers. The account
 * manager is written by the static injectAccountManager method of
 * AccountStateAwareActivity_MembersInjector, so that field is handled by the injector of that
 * other type, while this class owns only the hostApi assignment.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadQueueActivity_MembersInjector implements MembersInjector<UploadQueueActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  public UploadQueueActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<UploadQueueActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new UploadQueueActivity_MembersInjector(accountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(UploadQueueActivity instance) {
    // The account manager is set before hostApi; if its provider throws, hostApi is left
    // unassigned.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Writes hostApi directly, so the field must be visible to this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity.hostApi")
  public static void injectHostApi(UploadQueueActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
