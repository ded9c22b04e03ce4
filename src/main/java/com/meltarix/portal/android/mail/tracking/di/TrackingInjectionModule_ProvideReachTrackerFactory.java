package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingInjectionModule_ProvideReachTrackerFactory implements Factory {
  public final TrackingInjectionModule module;

  public final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideReachTrackerFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    TrackingModuleAdapter moduleAdapter = moduleAdapterProvider.get();
    // The context is read straight from the module, not through the context provider, so it skips
    // that provider's null check. OrientationUtil is a single object that every tracker shares.
    return new InfOnlineReachTracker(module.getContext(), moduleAdapter, OrientationUtil.INSTANCE);
  }
}
