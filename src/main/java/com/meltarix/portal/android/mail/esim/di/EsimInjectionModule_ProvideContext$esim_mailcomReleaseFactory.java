/*
 * Exposes the module's Context as a binding. get() forwards to the static method, which calls
 * provideContext$esim_mailcomRelease on the stored module and null-checks what comes back.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimInjectionModule_ProvideContext$esim_mailcomReleaseFactory implements Factory<Context> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideContext$esim_mailcomReleaseFactory(EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$esim_mailcomRelease(module);
  }

  public static EsimInjectionModule_ProvideContext$esim_mailcomReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideContext$esim_mailcomReleaseFactory(module);
  }

  public static Context provideContext$esim_mailcomRelease(EsimInjectionModule instance) {
    // Throwing NullPointerException on a null result stops a missing context at this binding
    // instead of in whatever later consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$esim_mailcomRelease());
  }
}
