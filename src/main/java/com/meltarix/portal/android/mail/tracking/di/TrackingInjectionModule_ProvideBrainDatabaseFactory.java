/*
 * Supplies the BrainDatabase through TrackingInjectionModule.provideBrainDatabase. On each call,
 * get() reads a Context from its provider and passes it, together with the stored module, to the
 * static provideBrainDatabase. That method throws NullPointerException when the module returns
 * null. The factory holds no database; the TrackingScope metadata marks the binding as scoped, so
 * any caching comes from a wrapper around this factory.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideBrainDatabaseFactory implements Factory<BrainDatabase> {
  private final TrackingInjectionModule module;

  private final Provider<Context> contextProvider;

  public TrackingInjectionModule_ProvideBrainDatabaseFactory(TrackingInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrainDatabase get() {
    // The context is fetched on every call, so a provider that throws fails the get() before the
    // module method is reached.
    return provideBrainDatabase(module, contextProvider.get());
  }

  public static TrackingInjectionModule_ProvideBrainDatabaseFactory create(
      TrackingInjectionModule module, Provider<Context> contextProvider) {
    return new TrackingInjectionModule_ProvideBrainDatabaseFactory(module, contextProvider);
  }

  public static BrainDatabase provideBrainDatabase(TrackingInjectionModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrainDatabase(context));
  }
}
