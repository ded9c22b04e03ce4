/*
 * Supplies the Context held by a MailSyncInjectionModule to the injection graph.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideContextFactory implements Factory<Context> {
  public final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideContextFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.context;
    // Throws NullPointerException if the module's context is null, so consumers never receive a
    // null Context; the field is read again on every call.
    return Preconditions.checkNotNullFromProvides(context);
  }
}
