/*
 * Wraps the module's getDomainRepo in a Factory of DomainRepo: each get calls the static method
 * with the module held since construction, and that method passes the module's result on only if
 * it is not null.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.emig.DomainRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeInjectionModule_ProvideDomainsRepoFactory implements Factory<DomainRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDomainsRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainRepo get() {
    return provideDomainsRepo(module);
  }

  // Creates a new factory per call; several factories may share one module.
  public static ComposeInjectionModule_ProvideDomainsRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDomainsRepoFactory(module);
  }

  public static DomainRepo provideDomainsRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDomainRepo());
  }
}
