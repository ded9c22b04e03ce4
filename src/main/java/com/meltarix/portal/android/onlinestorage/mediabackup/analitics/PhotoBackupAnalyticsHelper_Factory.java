/*
 * Dagger factory for PhotoBackupAnalyticsHelper: each get() call pulls an Analytics instance from
 * the stored provider and wraps it in a new helper, so this factory caches nothing itself.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.analitics;

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoBackupAnalyticsHelper_Factory implements Factory<PhotoBackupAnalyticsHelper> {
  public final Provider<Analytics> analyticsProvider;

  public PhotoBackupAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PhotoBackupAnalyticsHelper get() {
    return new PhotoBackupAnalyticsHelper(analyticsProvider.get());
  }
}
