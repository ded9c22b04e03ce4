/*
 * Assembles a PermissionPlayOutHelper from eleven dependencies. Each get() call asks every
 * provider or nested factory for its value and passes them, in constructor order, to a new helper.
 * The nested track-free helper and fixed config factories each build a fresh object on every
 * get(), so no two helpers share those instances. The mail communicator comes through a
 * DelegateFactory, so its delegate must already be set when get() runs.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionPlayOutHelper_Factory implements Factory<PermissionPlayOutHelper> {
  public final Provider<Context> contextProvider;

  /**
   * Declared as a Provider, but the constructor fills it with a DelegateFactory. Calling get()
   * before that factory's delegate is assigned fails instead of returning a communicator.
   */
  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<TimeTracker> timeTrackerProvider;

  /**
   * Kept as the concrete factory type. Its get() always builds a new
   * PermissionPlayoutTrackFreeHelper.
   */
  public final PermissionPlayoutTrackFreeHelper_Factory trackFreeHelperProvider;

  public final Provider<ConsentStatusProvider> consentStatusProvider;

  public final Provider<TrackingModulePlugin> trackingModuleAdapterProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * Kept as the concrete factory type. Its get() always creates a new
   * PermissionPlayOutFixedConfigProvider together with its own BuildInfoProvider.
   */
  public final PermissionPlayOutFixedConfigProvider_Factory permissionPlayOutFixedConfigProvider;

  /**
   * Several parameters are concrete factory classes, not plain Providers. The consent, tracking
   * and remote config factories are stored in Provider-typed fields, so later code only uses
   * get().
   */
  public PermissionPlayOutHelper_Factory(
      Provider<Context> contextProvider,
      DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<TimeTracker> timeTrackerProvider,
      PermissionPlayoutTrackFreeHelper_Factory trackFreeHelperProvider,
      ConsentStatusProvider_Factory consentStatusProvider,
      TrackingModulePlugin_Factory trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      PermissionPlayOutFixedConfigProvider_Factory permissionPlayOutFixedConfigProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackFreeHelperProvider = trackFreeHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.permissionPlayOutFixedConfigProvider = permissionPlayOutFixedConfigProvider;
  }

  @Override
  public PermissionPlayOutHelper get() {
    // Argument order must match the PermissionPlayOutHelper constructor exactly. Several of these
    // types could be swapped by mistake without the types showing it.
    return new PermissionPlayOutHelper(
        contextProvider.get(),
        mailCommunicatorProvider.get(),
        mailAppMonProxyProvider.get(),
        timeRetrieverProvider.get(),
        timeTrackerProvider.get(),
        trackFreeHelperProvider.get(),
        consentStatusProvider.get(),
        trackingModuleAdapterProvider.get(),
        preferencesProvider.get(),
        remoteConfigsRepositoryProvider.get(),
        permissionPlayOutFixedConfigProvider.get());
  }
}
