/*
 * Passes through the security notification manager from the security verification component on
 * each get.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModule;

import dagger.internal.Factory;

public final class SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory implements Factory {
  public final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // No null check is applied, so a null from the component is returned unchanged.
    return SecurityVerificationModule.getComponent().provideSecurityNotificationManager();
  }
}
