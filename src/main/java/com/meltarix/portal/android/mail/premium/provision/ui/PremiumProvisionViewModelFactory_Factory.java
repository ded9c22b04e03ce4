/*
 * Builds a PremiumProvisionViewModelFactory from eight providers: brand name, blocking time,
 * benefit list, repository, state reducer, time provider, quota refresher and saved-state owner.
 * create() only stores the providers, so no dependency is resolved until get() runs. get() then
 * reads every provider and passes the values to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.mail.premium.provision.ui;

import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.premium.provision.domain.ProvisionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PremiumProvisionViewModelFactory_Factory implements Factory<PremiumProvisionViewModelFactory> {
    private final Provider<String> brandNameProvider;

    /**
     * The boxed Integer from this provider is unboxed into newInstance's int parameter. A provider
     * that returns null makes get() throw a NullPointerException.
     */
    private final Provider<Integer> blockingTimeProvider;

    /**
     * The list is passed on as the provider returns it. Nothing here copies it or checks it for
     * null.
     */
    private final Provider<List<String>> brandBenefitsProvider;

    private final Provider<ProvisionRepository> repositoryProvider;

    private final Provider<PremiumProvisionViewStateReducer> stateReducerProvider;

    private final Provider<TimeProvider> timeProvider;

    private final Provider<QuotaRefresher> quotaRefresherProvider;

    /**
     * The saved-state owner is read on each get(), like the other providers, so every new
     * view-model factory receives whatever owner the provider returns at that moment.
     */
    private final Provider<SavedStateRegistryOwner> ownerProvider;

    private PremiumProvisionViewModelFactory_Factory(Provider<String> brandNameProvider,
            Provider<Integer> blockingTimeProvider, Provider<List<String>> brandBenefitsProvider,
            Provider<ProvisionRepository> repositoryProvider,
            Provider<PremiumProvisionViewStateReducer> stateReducerProvider,
            Provider<TimeProvider> timeProvider, Provider<QuotaRefresher> quotaRefresherProvider,
            Provider<SavedStateRegistryOwner> ownerProvider) {
        this.brandNameProvider = brandNameProvider;
        this.blockingTimeProvider = blockingTimeProvider;
        this.brandBenefitsProvider = brandBenefitsProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.timeProvider = timeProvider;
        this.quotaRefresherProvider = quotaRefresherProvider;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public PremiumProvisionViewModelFactory get() {
        // The providers are read left to right in constructor order, and a new
        // PremiumProvisionViewModelFactory is built on every call. Whether the dependencies inside
        // it are shared across calls depends on each provider. For example, a scoped repository
        // provider hands the same repository to two factories built by two get() calls.
        return newInstance(brandNameProvider.get(), blockingTimeProvider.get(),
                brandBenefitsProvider.get(), repositoryProvider.get(),
                stateReducerProvider.get(), timeProvider.get(), quotaRefresherProvider.get(),
                ownerProvider.get());
    }

    public static PremiumProvisionViewModelFactory_Factory create(
            Provider<String> brandNameProvider, Provider<Integer> blockingTimeProvider,
            Provider<List<String>> brandBenefitsProvider,
            Provider<ProvisionRepository> repositoryProvider,
            Provider<PremiumProvisionViewStateReducer> stateReducerProvider,
            Provider<TimeProvider> timeProvider, Provider<QuotaRefresher> quotaRefresherProvider,
            Provider<SavedStateRegistryOwner> ownerProvider) {
        return new PremiumProvisionViewModelFactory_Factory(
                brandNameProvider,
                blockingTimeProvider,
                brandBenefitsProvider,
                repositoryProvider,
                stateReducerProvider,
                timeProvider,
                quotaRefresherProvider,
                ownerProvider);
    }

    /**
     * Unlike the module-backed factories, newInstance performs no null checks. It forwards its
     * arguments to the constructor unchanged and in the same order, so a change to the
     * constructor's parameter list must be matched here and in get().
     */
    public static PremiumProvisionViewModelFactory newInstance(String brandName, int blockingTime,
            List<String> brandBenefits, ProvisionRepository repository,
            PremiumProvisionViewStateReducer stateReducer, TimeProvider timeProvider,
            QuotaRefresher quotaRefresher, SavedStateRegistryOwner owner) {
        return new PremiumProvisionViewModelFactory(brandName, blockingTime, brandBenefits,
                repository, stateReducer, timeProvider, quotaRefresher, owner);
    }
}
