/*
 * Supplies the AccountManager bound in AlertCenterInjectionModule. get() hands the stored module
 * to the static provide method, which calls the module's own provide method and rejects a null
 * result. The scope metadata names AlertCenterScope, which tells Dagger the binding is scoped.
 * This factory keeps only the module and calls it again on every get(), so holding a single
 * instance is left to the code that wraps the factory.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.alertcenter.di.AlertCenterScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertCenterInjectionModule_ProvideAccountManager$alertcenter_mailcomReleaseFactory implements Factory<AccountManager> {
  private final AlertCenterInjectionModule module;

  private AlertCenterInjectionModule_ProvideAccountManager$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager$alertcenter_mailcomRelease(module);
  }

  public static AlertCenterInjectionModule_ProvideAccountManager$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideAccountManager$alertcenter_mailcomReleaseFactory(module);
  }

  public static AccountManager provideAccountManager$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing AccountManager fails at injection time rather than later, when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager$alertcenter_mailcomRelease());
  }
}
