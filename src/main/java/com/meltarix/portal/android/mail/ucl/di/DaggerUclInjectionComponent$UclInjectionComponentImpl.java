package com.meltarix.portal.android.mail.ucl.di;

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener;
import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.android.mail.ucl.database.UclDao;
import com.meltarix.portal.android.mail.ucl.database.UclDatabase;
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase;
import com.meltarix.portal.android.mail.ucl.factory.DefaultPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.factory.PclFactoryImpl_Factory;
import com.meltarix.portal.android.mail.ucl.factory.QuotaPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.factory.UpsellPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.providers.LocalQuotaImageProvider;
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProviderImpl;
import com.meltarix.portal.android.mail.ucl.validator.QuotaUseCaseValidator_Factory;
import com.meltarix.portal.android.mail.ucl.validator.ValidatorManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Holds the providers that wire the ucl graph. A factory keeps the provider reference it was given
 * and only reads it when its own get() runs, so each field must be set before any factory that
 * takes it is built. For example, the database provider comes before the DAO provider, and that
 * comes before the repository provider.
 */
public final class DaggerUclInjectionComponent$UclInjectionComponentImpl {
  public Provider<LocalQuotaImageProvider> localQuotaImageProvider;

  public Provider<ResourceUriProviderImpl> resourceUriProviderImplProvider;

  public Provider<UclDatabase> provideUclDatabaseBindingProvider;

  public Provider<UclDao> provideUclDaoBindingProvider;

  public Provider<UclRepository> bindUclRepositoryProvider;

  public DefaultPclProcessor_Factory defaultPclProcessorProvider;

  public PclFactoryImpl_Factory pclFactoryImplProvider;

  public QuotaPclProcessor_Factory quotaPclProcessorProvider;

  public InstanceFactory appContextProvider;

  public InstanceFactory quotaProvider;

  public UpsellPclProcessor_Factory upsellPclProcessorProvider;

  public Provider<PremiumResultListener> bindUclPremiumResultListenerProvider;

  public Provider<ValidatorManager> validatorManagerProvider;

  public QuotaUseCaseValidator_Factory quotaUseCaseValidatorProvider;

  public Provider<UclUseCase> uclUseCaseProvider;
}
