/*
 * Injects a Tracker and a ConnectivityManagerWrapper into a PackageTrackingSettingsActivity that
 * already exists. injectMembers resolves both providers and passes each value through its static
 * inject method, which assigns the activity field directly.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PackageTrackingSettingsActivity_MembersInjector implements MembersInjector<PackageTrackingSettingsActivity> {
  /**
   * The field is named after the target field trackerHelper, but the type it supplies is Tracker.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public PackageTrackingSettingsActivity_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector, keeping the constructor's
   * parameter order.
   */
  public static MembersInjector<PackageTrackingSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new PackageTrackingSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  /**
   * The Tracker is resolved and assigned before the connectivity wrapper. If the first get()
   * throws, connectivityManagerWrapper is left unset.
   */
  @Override
  public void injectMembers(PackageTrackingSettingsActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  /**
   * The annotation records the target field. The value is written as given, and null is not
   * rejected.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(PackageTrackingSettingsActivity instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(PackageTrackingSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
