/*
 * Wires the premium provisioning screen. factory().create takes a QuotaRefresher and a
 * PremiumProvisionModule, checks both for null and builds the component, whose initialize sets up
 * a TimeProvider binding and a repository cached once per component. inject then builds a fresh
 * PremiumProvisionViewModelFactory from module values, the cached repository and the refresher. It
 * sets that factory on the activity through the activity's members injector.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.premium.provision.domain.ProvisionRepository;
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity;
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity_MembersInjector;
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPremiumProvisionComponent {
  private DaggerPremiumProvisionComponent() {
  }

  public static PremiumProvisionComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PremiumProvisionComponent.Factory {
    @Override
    public PremiumProvisionComponent create(QuotaRefresher refresher,
        PremiumProvisionModule module) {
      Preconditions.checkNotNull(refresher);
      Preconditions.checkNotNull(module);
      // The argument order flips to match the implementation constructor, which takes the module
      // first.
      return new PremiumProvisionComponentImpl(module, refresher);
    }
  }

  private static final class PremiumProvisionComponentImpl implements PremiumProvisionComponent {
    private final PremiumProvisionModule premiumProvisionModule;

    private final QuotaRefresher quotaRefresher;

    private final PremiumProvisionComponentImpl premiumProvisionComponentImpl = this;

    private Provider<TimeProvider> provideTimeProvider;

    /**
     * DoubleCheck keeps one repository per component, shared by every activity this component
     * injects.
     */
    private Provider<ProvisionRepository> provideRepository$premium_mailcomReleaseProvider;

    private PremiumProvisionComponentImpl(PremiumProvisionModule premiumProvisionModuleParam,
        QuotaRefresher quotaRefresherParam) {
      this.premiumProvisionModule = premiumProvisionModuleParam;
      this.quotaRefresher = quotaRefresherParam;
      initialize(premiumProvisionModuleParam, quotaRefresherParam);

    }

    /**
     * The time provider must be set before the repository line, because the repository factory
     * captures the provider reference when it is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PremiumProvisionModule premiumProvisionModuleParam,
        final QuotaRefresher quotaRefresherParam) {
      // Unscoped: each get() asks the module again for a time provider.
      this.provideTimeProvider = PremiumProvisionModule_ProvideTimeProviderFactory.create(premiumProvisionModuleParam);
      this.provideRepository$premium_mailcomReleaseProvider = DoubleCheck.provider(PremiumProvisionModule_ProvideRepository$premium_mailcomReleaseFactory.create(premiumProvisionModuleParam, provideTimeProvider));
    }

    /**
     * Call once the activity exists; every call builds and sets a new view-model factory.
     */
    @Override
    public void inject(PremiumProvisionActivity premiumProvisionActivity) {
      injectPremiumProvisionActivity(premiumProvisionActivity);
    }

    private PremiumProvisionViewModelFactory premiumProvisionViewModelFactory() {
      // The arguments go into the constructor by position, so their order must match it. The
      // blocking time comes straight from the module with no null check because it is an int. The
      // TimeProvider here comes from a direct module call, separate from the one given to the
      // repository, so the two are the same object only if the module returns a shared instance.
      return new PremiumProvisionViewModelFactory(PremiumProvisionModule_ProvideBrandNameFactory.provideBrandName(premiumProvisionModule), premiumProvisionModule.provideBlockingTime(), PremiumProvisionModule_ProvideBrandBenefitsFactory.provideBrandBenefits(premiumProvisionModule), provideRepository$premium_mailcomReleaseProvider.get(), PremiumProvisionModule_ProvideStateReducerFactory.provideStateReducer(premiumProvisionModule), PremiumProvisionModule_ProvideTimeProviderFactory.provideTimeProvider(premiumProvisionModule), quotaRefresher, PremiumProvisionModule_ProvideSaveStateRegistryOwnerFactory.provideSaveStateRegistryOwner(premiumProvisionModule));
    }

    private PremiumProvisionActivity injectPremiumProvisionActivity(
        PremiumProvisionActivity instance) {
      // Returns the same activity it was given, after setting its view-model factory field.
      PremiumProvisionActivity_MembersInjector.injectViewModelFactory(instance, premiumProvisionViewModelFactory());
      return instance;
    }
  }
}
