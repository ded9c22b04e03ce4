/*
 * Builds AccountSettingsAvatarViewModel objects from five providers: tracker, account manager,
 * cloud plugin, avatar repository and camera helper. create() only stores the providers, so no
 * dependency is resolved until get() runs. newInstance() takes already resolved values in
 * constructor order, so code holding those objects can build the view model directly without
 * providers.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.ui.preferences.CameraHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsAvatarViewModel_Factory implements Factory<AccountSettingsAvatarViewModel> {
  /**
   * Each of the five provider fields is final and set once by the private constructor, which
   * create() calls.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CloudPlugin> cloudPluginProvider;

  private final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private AccountSettingsAvatarViewModel_Factory(Provider<Tracker> trackerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CloudPlugin> cloudPluginProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CameraHelper> cameraHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.cloudPluginProvider = cloudPluginProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.cameraHelperProvider = cameraHelperProvider;
  }

  @Override
  public AccountSettingsAvatarViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in that order, and
    // a new view model comes back on each call. The argument order must match newInstance's
    // parameter list.
    return newInstance(trackerProvider.get(), accountManagerProvider.get(), cloudPluginProvider.get(), accountAvatarRepositoryProvider.get(), cameraHelperProvider.get());
  }

  public static AccountSettingsAvatarViewModel_Factory create(
      Provider<Tracker> trackerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<CloudPlugin> cloudPluginProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CameraHelper> cameraHelperProvider) {
    return new AccountSettingsAvatarViewModel_Factory(trackerProvider, accountManagerProvider, cloudPluginProvider, accountAvatarRepositoryProvider, cameraHelperProvider);
  }

  /**
   * When a dependency is added or removed, keep this parameter order in step with get(), create()
   * and the constructor.
   */
  public static AccountSettingsAvatarViewModel newInstance(Tracker tracker,
      AccountManager accountManager, CloudPlugin cloudPlugin,
      AccountAvatarRepository accountAvatarRepository, CameraHelper cameraHelper) {
    return new AccountSettingsAvatarViewModel(tracker, accountManager, cloudPlugin, accountAvatarRepository, cameraHelper);
  }
}
