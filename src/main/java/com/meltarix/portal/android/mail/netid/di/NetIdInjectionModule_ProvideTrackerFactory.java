/*
 * Exposes the tracker held by a NetIdInjectionModule as a Dagger Factory. The scope metadata marks
 * the binding as NetIdScope, and the component wraps this factory in DoubleCheck, so the field is
 * read once per component rather than on every request.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetIdInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  // No null check is done on the module here; a null one surfaces as NullPointerException when
  // get() reads its tracker.
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideTrackerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static NetIdInjectionModule_ProvideTrackerFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideTrackerFactory(module);
  }

  // Throws NullPointerException if the module holds a null tracker.
  public static Tracker provideTracker(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.tracker);
  }
}
