/*
 * Builds the ViewModelProvider.Factory for premium provisioning by passing a repository, a
 * saved-state registry owner, a view-state reducer and ProvisionDependencies to
 * PremiumProvisionModule.bindViewModelFactory. The factory holds the module and a provider for
 * each of the four inputs. Every get() resolves all four afresh and calls the module once, so each
 * call yields a new result unless the module reuses one. The static bindViewModelFactory lets
 * callers skip the providers and pass values they already have.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.android.mail.premium.provision.domain.ProvisionRepository;
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionViewStateReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for creating {@link PremiumProvisionModule#bindViewModelFactory}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_BindViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PremiumProvisionModule module;

  private final Provider<ProvisionRepository> repositoryProvider;

  private final Provider<SavedStateRegistryOwner> savedStateRegistryOwnerProvider;

  private final Provider<PremiumProvisionViewStateReducer> stateReducerProvider;

  /**
   * A grouped set of dependencies declared on the module, resolved like the other inputs on each
   * get().
   */
  private final Provider<PremiumProvisionModule.ProvisionDependencies> dependenciesProvider;

  private PremiumProvisionModule_BindViewModelFactoryFactory(PremiumProvisionModule module,
      Provider<ProvisionRepository> repositoryProvider,
      Provider<SavedStateRegistryOwner> savedStateRegistryOwnerProvider,
      Provider<PremiumProvisionViewStateReducer> stateReducerProvider,
      Provider<PremiumProvisionModule.ProvisionDependencies> dependenciesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.savedStateRegistryOwnerProvider = savedStateRegistryOwnerProvider;
    this.stateReducerProvider = stateReducerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The providers are resolved left to right in the module method's parameter order: repository,
    // owner, reducer, dependencies.
    return bindViewModelFactory(module, repositoryProvider.get(), savedStateRegistryOwnerProvider.get(), stateReducerProvider.get(), dependenciesProvider.get());
  }

  public static PremiumProvisionModule_BindViewModelFactoryFactory create(
      PremiumProvisionModule module, Provider<ProvisionRepository> repositoryProvider,
      Provider<SavedStateRegistryOwner> savedStateRegistryOwnerProvider,
      Provider<PremiumProvisionViewStateReducer> stateReducerProvider,
      Provider<PremiumProvisionModule.ProvisionDependencies> dependenciesProvider) {
    return new PremiumProvisionModule_BindViewModelFactoryFactory(module, repositoryProvider, savedStateRegistryOwnerProvider, stateReducerProvider, dependenciesProvider);
  }

  public static ViewModelProvider.Factory bindViewModelFactory(PremiumProvisionModule module,
      ProvisionRepository repository, SavedStateRegistryOwner savedStateRegistryOwner,
      PremiumProvisionViewStateReducer stateReducer,
      PremiumProvisionModule.ProvisionDependencies dependencies) {
    // A null from the module becomes a NullPointerException, so this factory never hands out a
    // null ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.bindViewModelFactory(repository, savedStateRegistryOwner, stateReducer, dependencies));
  }
}
