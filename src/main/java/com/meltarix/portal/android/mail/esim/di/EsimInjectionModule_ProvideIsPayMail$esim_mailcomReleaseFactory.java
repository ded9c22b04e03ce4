/*
 * Supplies a Function0<Boolean> from EsimInjectionModule. The Boolean is computed each time the
 * consumer invokes the function, not when this factory runs. get() passes the module to the static
 * provide method, which null-checks the returned function. The scope metadata marks the binding as
 * dagger.Reusable.
 */
package com.meltarix.portal.android.mail.esim.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimInjectionModule_ProvideIsPayMail$esim_mailcomReleaseFactory implements Factory<Function0<Boolean>> {
  private final EsimInjectionModule module;

  private EsimInjectionModule_ProvideIsPayMail$esim_mailcomReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public Function0<Boolean> get() {
    return provideIsPayMail$esim_mailcomRelease(module);
  }

  public static EsimInjectionModule_ProvideIsPayMail$esim_mailcomReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideIsPayMail$esim_mailcomReleaseFactory(module);
  }

  public static Function0<Boolean> provideIsPayMail$esim_mailcomRelease(
      EsimInjectionModule instance) {
    // Only the function object is checked for null; the Boolean it later returns is not.
    return Preconditions.checkNotNullFromProvides(instance.provideIsPayMail$esim_mailcomRelease());
  }
}
