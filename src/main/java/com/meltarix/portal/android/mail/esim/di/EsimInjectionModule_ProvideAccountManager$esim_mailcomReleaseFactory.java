/*
 * Supplies the AccountManager exposed by EsimInjectionModule. get() delegates to the static
 * method, which calls the module's provideAccountManager$esim_mailcomRelease and rejects a null
 * result. No Provider fields are involved, since this binding takes no inputs besides the module.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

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
public final class EsimInjectionModule_ProvideAccountManager$esim_mailcomReleaseFactory implements Factory<AccountManager> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideAccountManager$esim_mailcomReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager$esim_mailcomRelease(module);
  }

  public static EsimInjectionModule_ProvideAccountManager$esim_mailcomReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideAccountManager$esim_mailcomReleaseFactory(module);
  }

  public static AccountManager provideAccountManager$esim_mailcomRelease(EsimInjectionModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager$esim_mailcomRelease());
  }
}
