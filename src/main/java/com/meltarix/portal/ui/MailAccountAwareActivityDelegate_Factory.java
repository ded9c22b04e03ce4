/*
 * Builds MailAccountAwareActivityDelegate objects for Dagger from seven dependencies. The
 * constructor, or the static create method, stores one Provider per dependency. Each get() call
 * asks every Provider for a value, in a fixed order, and hands the seven values to newInstance,
 * which calls the delegate's constructor. Nothing is cached, so every get() yields a distinct
 * delegate. newInstance also lets code that already holds the dependencies skip the Providers.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata matches get() below: the factory keeps no delegate of its own between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailAccountAwareActivityDelegate_Factory implements Factory<MailAccountAwareActivityDelegate> {
  /**
   * The seven Provider fields are final and set only in the constructor, so one factory always
   * draws from the same sources; none of them is checked for null.
   */
  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  public MailAccountAwareActivityDelegate_Factory(Provider<CrashManager> crashManagerProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LauncherBadge> launcherBadgeProvider, Provider<ConfigUpdater> configUpdaterProvider) {
    this.crashManagerProvider = crashManagerProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.configUpdaterProvider = configUpdaterProvider;
  }

  /**
   * All seven Provider reads happen on every call, in constructor argument order, before the
   * delegate is built; a Provider that throws stops construction and no delegate is returned.
   */
  @Override
  public MailAccountAwareActivityDelegate get() {
    return newInstance(crashManagerProvider.get(), deviceInfoHelperProvider.get(), forceAppUpdateHelperProvider.get(), featureManagerProvider.get(), userActionServiceHelperProvider.get(), launcherBadgeProvider.get(), configUpdaterProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; it adds no caching and no argument checks.
   */
  public static MailAccountAwareActivityDelegate_Factory create(
      Provider<CrashManager> crashManagerProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<ConfigUpdater> configUpdaterProvider) {
    return new MailAccountAwareActivityDelegate_Factory(crashManagerProvider, deviceInfoHelperProvider, forceAppUpdateHelperProvider, featureManagerProvider, userActionServiceHelperProvider, launcherBadgeProvider, configUpdaterProvider);
  }

  /**
   * Arguments go positionally to the delegate constructor; because all seven types differ,
   * reordering them here without changing that constructor fails to compile rather than mixing up
   * dependencies.
   */
  public static MailAccountAwareActivityDelegate newInstance(CrashManager crashManager,
      DeviceInfoHelper deviceInfoHelper, ForceAppUpdateHelper forceAppUpdateHelper,
      FeatureManager featureManager, UserActionServiceHelper userActionServiceHelper,
      LauncherBadge launcherBadge, ConfigUpdater configUpdater) {
    return new MailAccountAwareActivityDelegate(crashManager, deviceInfoHelper, forceAppUpdateHelper, featureManager, userActionServiceHelper, launcherBadge, configUpdater);
  }
}
