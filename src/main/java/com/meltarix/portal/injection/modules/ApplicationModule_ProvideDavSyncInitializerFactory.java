/*
 * Supplies a DavSyncInitializer built from the application Context. The context is resolved from
 * its provider on each get() call and passed to the static provideDavSyncInitializer.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.DavSyncInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDavSyncInitializerFactory implements Factory<DavSyncInitializer> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideDavSyncInitializerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DavSyncInitializer get() {
    return provideDavSyncInitializer(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideDavSyncInitializerFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideDavSyncInitializerFactory(module, appContextProvider);
  }

  public static DavSyncInitializer provideDavSyncInitializer(ApplicationModule instance,
      Context appContext) {
    // The initializer is constructed here with the context directly instead of through a method on
    // the module instance, so changes to ApplicationModule do not alter what this binding returns.
    // No scope is recorded and nothing is stored, so every call yields a new initializer.
    return Preconditions.checkNotNullFromProvides(new DavSyncInitializer(appContext));
  }
}
