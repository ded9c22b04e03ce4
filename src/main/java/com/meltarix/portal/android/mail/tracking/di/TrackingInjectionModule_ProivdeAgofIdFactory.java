/*
 * Exposes the module's proivdeAgofId string as a Named, Reusable Dagger binding. get() calls the
 * static proivdeAgofId, which calls the module method and throws NullPointerException if that
 * method returns null.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable lets Dagger cache the string but does not promise that only a single instance exists.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackingInjectionModule_ProivdeAgofIdFactory implements Factory<String> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProivdeAgofIdFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proivdeAgofId(module);
  }

  public static TrackingInjectionModule_ProivdeAgofIdFactory create(
      TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProivdeAgofIdFactory(module);
  }

  public static String proivdeAgofId(TrackingInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proivdeAgofId());
  }
}
