/*
 * Injects a Tracker and a ConnectivityManagerWrapper into a SmartAdSettingsActivity after Android
 * has created it. injectMembers asks each of the two providers for a value and gives it to the
 * matching static inject method, which assigns the field on the activity.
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
public final class SmartAdSettingsActivity_MembersInjector implements MembersInjector<SmartAdSettingsActivity> {
  /**
   * The name follows the activity field trackerHelper, while the supplied type is Tracker.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartAdSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<SmartAdSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new SmartAdSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  /**
   * Tracker first, then the connectivity wrapper, with one get() on each provider per call. An
   * exception in the first leaves the second field unset.
   */
  @Override
  public void injectMembers(SmartAdSettingsActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(SmartAdSettingsActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * The annotation records the target field. The argument is stored without a null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(SmartAdSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
