/*
 * Turns a Context into a BrandHelperWrapper by way of the module. get() resolves the context
 * provider, and the static method then calls the module's provider method with that context and
 * null-checks the result. The module and context provider are fixed at construction, so one
 * factory always asks the same module.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimInjectionModule_ProvideBrandHelperWrapper$esim_mailcomReleaseFactory implements Factory<BrandHelperWrapper> {
  private final EsimInjectionModule module;

  private final Provider<Context> contextProvider;

  public EsimInjectionModule_ProvideBrandHelperWrapper$esim_mailcomReleaseFactory(
      EsimInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandHelperWrapper get() {
    // The context is resolved before the module method runs, so a failing context provider stops
    // construction before the module is reached.
    return provideBrandHelperWrapper$esim_mailcomRelease(module, contextProvider.get());
  }

  public static EsimInjectionModule_ProvideBrandHelperWrapper$esim_mailcomReleaseFactory create(
      EsimInjectionModule module, Provider<Context> contextProvider) {
    return new EsimInjectionModule_ProvideBrandHelperWrapper$esim_mailcomReleaseFactory(module, contextProvider);
  }

  public static BrandHelperWrapper provideBrandHelperWrapper$esim_mailcomRelease(
      EsimInjectionModule instance, Context context) {
    // A null from the module becomes a NullPointerException here, so the wrapper handed out is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandHelperWrapper$esim_mailcomRelease(context));
  }
}
