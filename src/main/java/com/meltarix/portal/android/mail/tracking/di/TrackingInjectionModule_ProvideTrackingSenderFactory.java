/*
 * Creates a new TrackingSender on every get call, with no module state or other dependencies.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.adtracker.TrackingSender;

import dagger.internal.Factory;

public final class TrackingInjectionModule_ProvideTrackingSenderFactory implements Factory {
  @Override
  public final Object get() {
    return new TrackingSender();
  }
}
