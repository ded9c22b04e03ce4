/*
 * Creates a PCLDisplayFilterValidator from the application object, the onboarding-wizard config
 * wrapper, the eSIM repository and the account manager. All four are kept as typed providers, and
 * each get() draws one value from each to build a new validator.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PCLDisplayFilterValidator_Factory implements Factory {
  public final Provider<MailApplication> mailApplicationProvider;

  public final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public final Provider<ESimRepository> eSimRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * The eSIM and account-manager sources arrive as concrete module factories but are stored in
   * typed Provider fields. As a result, get() reads them without the casts that factory-typed
   * fields need elsewhere, such as in MailPclMessageProvider_Factory.
   */
  public PCLDisplayFilterValidator_Factory(Provider<MailApplication> mailApplicationProvider,
                                           Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
                                           EsimDaggerModule_ProvideEsimRepositoryFactory eSimRepositoryProvider,
                                           ApplicationModule_ProvideAccountManagerFactory accountManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.eSimRepositoryProvider = eSimRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final Object get() {
    // Values are fetched on every call rather than at construction, so each validator gets
    // whatever the providers return at that moment.
    return new PCLDisplayFilterValidator(mailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), eSimRepositoryProvider.get(), accountManagerProvider.get());
  }
}
