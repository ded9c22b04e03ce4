/*
 * Produces an EuiccManagerWrapper through the module from a provided Context. get() resolves the
 * context, the static method passes it to the module's provider method, and a null result is
 * rejected. The stored module and context provider are set once in the constructor and used on
 * every call.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;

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
public final class EsimInjectionModule_ProvideEuiccManagerWrapper$esim_mailcomReleaseFactory implements Factory<EuiccManagerWrapper> {
  private final EsimInjectionModule module;

  private final Provider<Context> contextProvider;

  public EsimInjectionModule_ProvideEuiccManagerWrapper$esim_mailcomReleaseFactory(
      EsimInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EuiccManagerWrapper get() {
    // Nothing is cached here; every get() resolves the context again and asks the module anew, so
    // reuse depends on a caching wrapper around this factory.
    return provideEuiccManagerWrapper$esim_mailcomRelease(module, contextProvider.get());
  }

  public static EsimInjectionModule_ProvideEuiccManagerWrapper$esim_mailcomReleaseFactory create(
      EsimInjectionModule module, Provider<Context> contextProvider) {
    return new EsimInjectionModule_ProvideEuiccManagerWrapper$esim_mailcomReleaseFactory(module, contextProvider);
  }

  public static EuiccManagerWrapper provideEuiccManagerWrapper$esim_mailcomRelease(
      EsimInjectionModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, which
    // keeps nulls out of the injected graph.
    return Preconditions.checkNotNullFromProvides(instance.provideEuiccManagerWrapper$esim_mailcomRelease(context));
  }
}
