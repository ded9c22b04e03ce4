/*
 * Dagger factory that makes an InboxAdDeleter, holding the tracker factory itself rather than a
 * generic Provider.
 */
package com.meltarix.portal.android.mail.advertising.domain.deletion;

import dagger.internal.Factory;

public final class InboxAdDeleter_Factory implements Factory<InboxAdDeleter> {
  public final InboxAdDeleteTracker_Factory inboxAdDeleteTrackerProvider;

  public InboxAdDeleter_Factory(InboxAdDeleteTracker_Factory inboxAdDeleteTrackerProvider) {
    this.inboxAdDeleteTrackerProvider = inboxAdDeleteTrackerProvider;
  }

  @Override
  public InboxAdDeleter get() {
    // Each call builds a new tracker through that factory.
    return new InboxAdDeleter(inboxAdDeleteTrackerProvider.get());
  }
}
