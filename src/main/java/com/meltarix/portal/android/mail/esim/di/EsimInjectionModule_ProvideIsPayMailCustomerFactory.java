/*
 * Returns the isPayMailCustomer value stored on EsimInjectionModule unchanged, so every call
 * shares that one value.
 */
package com.meltarix.portal.android.mail.esim.di;

import dagger.internal.Factory;

public final class EsimInjectionModule_ProvideIsPayMailCustomerFactory implements Factory {
  public final EsimInjectionModule module;

  public EsimInjectionModule_ProvideIsPayMailCustomerFactory(EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.isPayMailCustomer;
  }
}
