/*
 * Dagger factory that builds a PremiumProvisionViewModelFactory from a ProvisionRepository
 * provider and a PremiumProvisionViewStateReducer provider. create() stores the two providers.
 * Each get() resolves both and passes them to newInstance(), which calls the constructor in
 * repository-then-reducer order.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui;

import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionViewModelFactory_Factory implements Factory<PremiumProvisionViewModelFactory> {
  private final Provider<ProvisionRepository> repositoryProvider;

  private final Provider<PremiumProvisionViewStateReducer> stateReducerProvider;

  public PremiumProvisionViewModelFactory_Factory(
      Provider<ProvisionRepository> repositoryProvider,
      Provider<PremiumProvisionViewStateReducer> stateReducerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateReducerProvider = stateReducerProvider;
  }

  @Override
  public PremiumProvisionViewModelFactory get() {
    // A new view model factory is made on each call; sharing of the repository or reducer depends
    // only on how their providers are scoped.
    return newInstance(repositoryProvider.get(), stateReducerProvider.get());
  }

  public static PremiumProvisionViewModelFactory_Factory create(
      Provider<ProvisionRepository> repositoryProvider,
      Provider<PremiumProvisionViewStateReducer> stateReducerProvider) {
    return new PremiumProvisionViewModelFactory_Factory(repositoryProvider, stateReducerProvider);
  }

  /**
   * The static path lets generated components skip the provider indirection, as
   * DaggerPremiumProvisionComponent does by calling the constructor directly.
   */
  public static PremiumProvisionViewModelFactory newInstance(ProvisionRepository repository,
      PremiumProvisionViewStateReducer stateReducer) {
    return new PremiumProvisionViewModelFactory(repository, stateReducer);
  }
}
