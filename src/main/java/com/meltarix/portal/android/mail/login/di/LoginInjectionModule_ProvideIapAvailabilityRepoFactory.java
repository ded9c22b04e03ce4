/*
 * Supplies the InAppPurchaseAvailabilityRepo that LoginInjectionModule provides. get() passes the
 * stored module to the static provideIapAvailabilityRepo, which calls the module's method and
 * rejects null. No scope is recorded, so the module is asked again on every get().
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.inapppurchase.repository.InAppPurchaseAvailabilityRepo;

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
public final class LoginInjectionModule_ProvideIapAvailabilityRepoFactory implements Factory<InAppPurchaseAvailabilityRepo> {
  private final LoginInjectionModule module;

  private LoginInjectionModule_ProvideIapAvailabilityRepoFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public InAppPurchaseAvailabilityRepo get() {
    return provideIapAvailabilityRepo(module);
  }

  public static LoginInjectionModule_ProvideIapAvailabilityRepoFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideIapAvailabilityRepoFactory(module);
  }

  public static InAppPurchaseAvailabilityRepo provideIapAvailabilityRepo(LoginInjectionModule instance) {
    // A null repository from the module makes this throw NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideIapAvailabilityRepo());
  }
}
