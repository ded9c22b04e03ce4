/*
 * Dagger factory that turns RemoteConfigDIModule.provideTrackingHelper into a Factory of
 * TrackingHelper. get calls the module every time, so any caching lies with the module method.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigDIModule_ProvideTrackingHelperFactory implements Factory<TrackingHelper> {
  private final RemoteConfigDIModule module;

  private RemoteConfigDIModule_ProvideTrackingHelperFactory(RemoteConfigDIModule module) {
    this.module = module;
  }

  @Override
  public TrackingHelper get() {
    return provideTrackingHelper(module);
  }

  public static RemoteConfigDIModule_ProvideTrackingHelperFactory create(
      RemoteConfigDIModule module) {
    return new RemoteConfigDIModule_ProvideTrackingHelperFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
  // callers of get never receive null.
  public static TrackingHelper provideTrackingHelper(RemoteConfigDIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingHelper());
  }
}
