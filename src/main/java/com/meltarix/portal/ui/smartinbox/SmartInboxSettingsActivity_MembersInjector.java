/*
 * Injects a Tracker and a ConnectivityManagerWrapper into a SmartInboxSettingsActivity that
 * already exists. injectMembers resolves each provider once and routes the value through its
 * static inject method, which sets the activity field directly.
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
public final class SmartInboxSettingsActivity_MembersInjector implements MembersInjector<SmartInboxSettingsActivity> {
  /**
   * Named after the activity field trackerHelper, though its type is Provider of Tracker.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartInboxSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  /**
   * Static factory with the constructor's parameters in the same order.
   */
  public static MembersInjector<SmartInboxSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new SmartInboxSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  /**
   * Assignment runs in the order written: the tracker, then the connectivity wrapper. If the
   * tracker's get() throws, the second field stays unset.
   */
  @Override
  public void injectMembers(SmartInboxSettingsActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * The annotation records the target field. The value is assigned as is, and null is not checked.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(SmartInboxSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
