/*
 * Supplies the MailHostApi held by a MailHostApiModule to Dagger; get reads the module's public
 * field directly and does not call provideHostApi.
 */
package com.meltarix.portal.modules.di;

import com.meltarix.portal.modules.MailHostApi;

import dagger.internal.Factory;

public final class MailHostApiModule_ProvideHostApiFactory implements Factory<MailHostApi> {
  public final MailHostApiModule module;

  public MailHostApiModule_ProvideHostApiFactory(MailHostApiModule module) {
    this.module = module;
  }

  @Override
  public MailHostApi get() {
    return module.hostApi;
  }
}
