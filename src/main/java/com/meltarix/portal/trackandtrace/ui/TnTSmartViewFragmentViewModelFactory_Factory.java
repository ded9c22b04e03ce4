/*
 * Supplies TnTSmartViewFragmentViewModelFactory objects to Dagger: the constructor or create()
 * stores the eight providers unchanged, and get() reads them and passes the results to
 * newInstance, which calls the target constructor. The eight arguments appear in the same order in
 * this constructor, in create(), in newInstance and in the target constructor. Adding or removing
 * a dependency therefore means changing all four together, keeping each position matched.
 */
package com.meltarix.portal.trackandtrace.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TnTSmartViewFragmentViewModelFactory_Factory implements Factory<TnTSmartViewFragmentViewModelFactory> {
  /**
   * All eight fields hold providers rather than instances, so no dependency is created until get()
   * runs; a null provider is noticed only at that point, because nothing checks it earlier.
   */
  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VirtualFolderProvider> virtualFolderProvider;

  /**
   * Only stores the providers. No provider is asked for a value here, so building this factory
   * creates none of its dependencies.
   */
  public TnTSmartViewFragmentViewModelFactory_Factory(
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderProvider> virtualFolderProvider) {
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.trackAndTraceTrackingHelperProvider = trackAndTraceTrackingHelperProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderProvider = virtualFolderProvider;
  }

  @Override
  public TnTSmartViewFragmentViewModelFactory get() {
    // Java evaluates the arguments from left to right, so the network watcher is resolved first
    // and the virtual folder provider last. Each call builds a new view-model factory, because
    // this class keeps no instance.
    return newInstance(networkWatcherWrapperProvider.get(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), trackAndTraceRepoProvider.get(), orderConverterProvider.get(), smartInboxPermissionStoreProvider.get(), preferencesProvider.get(), virtualFolderProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and does nothing except call
   * it.
   */
  public static TnTSmartViewFragmentViewModelFactory_Factory create(
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderProvider> virtualFolderProvider) {
    return new TnTSmartViewFragmentViewModelFactory_Factory(networkWatcherWrapperProvider, trackAndTraceTrackingHelperProvider, mailModuleTrackerProvider, trackAndTraceRepoProvider, orderConverterProvider, smartInboxPermissionStoreProvider, preferencesProvider, virtualFolderProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller holding all eight dependencies can
   * build the view-model factory directly. get() also goes through here, which keeps construction
   * in a single place.
   */
  public static TnTSmartViewFragmentViewModelFactory newInstance(
      NetworkWatcherWrapper networkWatcherWrapper,
      TrackAndTraceTrackingHelper trackAndTraceTrackingHelper,
      MailModuleTracker mailModuleTracker, TrackAndTraceRepo trackAndTraceRepo,
      OrderConverter orderConverter, SmartInboxPermissionStore smartInboxPermissionStore,
      Preferences preferences, VirtualFolderProvider virtualFolderProvider) {
    return new TnTSmartViewFragmentViewModelFactory(networkWatcherWrapper, trackAndTraceTrackingHelper, mailModuleTracker, trackAndTraceRepo, orderConverter, smartInboxPermissionStore, preferences, virtualFolderProvider);
  }
}
