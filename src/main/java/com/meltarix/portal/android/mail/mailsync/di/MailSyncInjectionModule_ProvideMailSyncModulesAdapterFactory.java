/*
 * Supplies the MailSyncModuleAdapter held by a MailSyncInjectionModule, reading the module field
 * again on every get().
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory implements Factory<MailSyncModuleAdapter> {
  public final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory(
      MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailSyncModuleAdapter get() {
    MailSyncModuleAdapter moduleAdapter = module.moduleAdapter;
    // A null adapter is rejected with NullPointerException at lookup time, so a lazy handle
    // wrapped around this provider fails on its first get() rather than returning null.
    return Preconditions.checkNotNullFromProvides(moduleAdapter);
  }
}
