/*
 * Assembles a MailAccountAwareActivityDelegate from eight collaborators, each reached through its
 * own provider. The constructor only stores the providers, so no dependency is resolved until get
 * runs. get then pulls each collaborator once, in a fixed order, and passes them by position to
 * the delegate's constructor. Several constructor parameters are typed as raw Provider or as
 * concrete factory classes. They are stored in fields declared as typed Provider, so the field
 * types, not the parameter types, show what get expects from each.
 */
package com.meltarix.portal.injection.modules;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository;
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.DeviceInfoHelper_Factory;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.MailAccountAwareActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAccountAwareActivityDelegateFactory implements Factory {
  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  public final Provider<LauncherBadge> launcherBadgeProvider;

  public final Provider<ConfigUpdater> configUpdaterProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * The module argument is neither stored nor used. Only the eight providers are kept.
   */
  public ApplicationModule_ProvideAccountAwareActivityDelegateFactory(ApplicationModule module,
      Provider crashManagerProvider, DeviceInfoHelper_Factory deviceInfoHelperProvider,
      AppUpdateRepository_Factory appUpdateRepositoryProvider, Provider userActionServiceHelperProvider,
      Provider launcherBadgeProvider, Provider configUpdaterProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      ApplicationModule_ProvideAppUpdateManagerFactory appUpdateManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public final Object get() {
    // Every get call asks each provider again. Whether the delegate shares collaborators with
    // other objects depends on how each provider scopes its value, not on this factory.
    CrashManager crashManager = crashManagerProvider.get();
    DeviceInfoHelper deviceInfoHelper = deviceInfoHelperProvider.get();
    AppUpdateRepository appUpdateRepository = appUpdateRepositoryProvider.get();
    UserActionServiceHelper userActionServiceHelper = userActionServiceHelperProvider.get();
    LauncherBadge launcherBadge = launcherBadgeProvider.get();
    ConfigUpdater configUpdater = configUpdaterProvider.get();
    RemoteConfigsRepository remoteConfigsRepository = remoteConfigsRepositoryProvider.get();
    AppUpdateManager appUpdateManager = appUpdateManagerProvider.get();
    // A new delegate is built on each call. The arguments must stay in the order of the delegate's
    // constructor, from the crash manager first to the app update manager last.
    return new MailAccountAwareActivityDelegate(crashManager, deviceInfoHelper, appUpdateRepository,
        userActionServiceHelper, launcherBadge, configUpdater, remoteConfigsRepository, appUpdateManager);
  }
}
