/*
 * Supplies the Tracker to a NotificationCancelReceiver through field injection, after the receiver
 * object exists. injectMembers takes a Tracker from the provider each time and assigns it through
 * the static injectTracker. The receiver must be injected before it uses tracker, or the field
 * stays unset.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCancelReceiver_MembersInjector implements MembersInjector<NotificationCancelReceiver> {
  private final Provider<Tracker> trackerProvider;

  public NotificationCancelReceiver_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NotificationCancelReceiver> create(
      Provider<Tracker> trackerProvider) {
    return new NotificationCancelReceiver_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NotificationCancelReceiver instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver.tracker")
  public static void injectTracker(
      NotificationCancelReceiver instance, Tracker tracker) {
    // This is a plain field assignment, so a null Tracker would be stored as it is.
    instance.tracker = tracker;
  }
}
