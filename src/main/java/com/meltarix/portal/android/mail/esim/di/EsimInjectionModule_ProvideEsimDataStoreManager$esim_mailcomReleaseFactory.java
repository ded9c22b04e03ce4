/*
 * Obtains the ESimDataStoreManager from the module rather than constructing it here. get() calls
 * the static method, which asks the module and null-checks the result. The module takes no
 * arguments for this binding, so the factory holds only the module reference.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;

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
public final class EsimInjectionModule_ProvideEsimDataStoreManager$esim_mailcomReleaseFactory implements Factory<ESimDataStoreManager> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideEsimDataStoreManager$esim_mailcomReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public ESimDataStoreManager get() {
    return provideEsimDataStoreManager$esim_mailcomRelease(module);
  }

  public static EsimInjectionModule_ProvideEsimDataStoreManager$esim_mailcomReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideEsimDataStoreManager$esim_mailcomReleaseFactory(module);
  }

  public static ESimDataStoreManager provideEsimDataStoreManager$esim_mailcomRelease(
      EsimInjectionModule instance) {
    // Whether repeated calls return one manager depends on the module method, since this factory
    // adds no caching even though its scope metadata says Reusable.
    return Preconditions.checkNotNullFromProvides(instance.provideEsimDataStoreManager$esim_mailcomRelease());
  }
}
