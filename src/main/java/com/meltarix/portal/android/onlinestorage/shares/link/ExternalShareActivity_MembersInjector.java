/*
 * Fills four package-visible fields of an ExternalShareActivity from javax.inject Providers stored
 * at construction. injectMembers resolves each provider once per call, in this order: host API,
 * account manager, share URL constructor, user info repository. Each value goes to a static setter
 * that assigns one field. Unlike ShareDetailActivity_MembersInjector, the account manager here is
 * set by this class's own method, on the field the annotation names as
 * ExternalShareActivity.accountManager.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExternalShareActivity_MembersInjector implements MembersInjector<ExternalShareActivity> {
  /**
   * Nothing is resolved when the injector is built; this provider's get runs only inside
   * injectMembers, as do the other three.
   */
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ExternalShareActivity_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; otherwise identical to calling the
   * constructor.
   */
  public static MembersInjector<ExternalShareActivity> create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ExternalShareActivity_MembersInjector(hostApiProvider, accountManagerProvider, shareUrlConstructorProvider, userInfoRepositoryProvider);
  }

  /**
   * The four assignments run one after another with no rollback. If a provider throws, the fields
   * after it keep their previous values. A second call on the same activity overwrites all four
   * with fresh provider results.
   */
  @Override
  public void injectMembers(ExternalShareActivity instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  /**
   * Each static setter here only assigns: a null value is stored without a check, and a null
   * instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.hostApi")
  public static void injectHostApi(ExternalShareActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.accountManager")
  public static void injectAccountManager(ExternalShareActivity instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.shareUrlConstructor")
  public static void injectShareUrlConstructor(ExternalShareActivity instance,
      ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.userInfoRepository")
  public static void injectUserInfoRepository(ExternalShareActivity instance,
      UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}
