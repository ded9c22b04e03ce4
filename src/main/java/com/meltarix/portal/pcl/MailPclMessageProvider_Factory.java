/*
 * Produces a MailPclMessageProvider that combines the PCL store, the action executor, preferences
 * and two validators. Three dependencies come from generic providers. The two validators come from
 * their own factories, so each get() also calls those factories, which build a new
 * PCLDisplayFilterValidator and a new IapPclValidator. Their Object results are cast to the
 * validator types before the positional constructor call.
 */
package com.meltarix.portal.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailPclMessageProvider_Factory implements Factory {
  public final Provider<PCLProvider> pclProvider;

  public final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  public final Provider<Preferences> preferencesProvider;

  /**
   * Held as a concrete factory type, so get() below must cast its Object result.
   */
  public final PCLDisplayFilterValidator_Factory pclDisplayFilterValidatorProvider;

  public final IapPclValidator_Factory iapPclValidatorProvider;

  public MailPclMessageProvider_Factory(Provider<PCLProvider> pclProvider,
                                        Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
                                        Provider<Preferences> preferencesProvider,
                                        PCLDisplayFilterValidator_Factory pclDisplayFilterValidatorProvider,
                                        IapPclValidator_Factory iapPclValidatorProvider) {
    this.pclProvider = pclProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclDisplayFilterValidatorProvider = pclDisplayFilterValidatorProvider;
    this.iapPclValidatorProvider = iapPclValidatorProvider;
  }

  @Override
  public final Object get() {
    return new MailPclMessageProvider(pclProvider.get(), mailPclActionExecutorProvider.get(), preferencesProvider.get(), (PCLDisplayFilterValidator) pclDisplayFilterValidatorProvider.get(), (IapPclValidator) iapPclValidatorProvider.get());
  }
}
