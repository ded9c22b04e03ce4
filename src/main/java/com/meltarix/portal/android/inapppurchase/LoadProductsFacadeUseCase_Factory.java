/*
 * Builds LoadProductsFacadeUseCase objects for Dagger from two providers, one for ProductsRepo and
 * one for IAPFacadeRepository. create and the constructor only store the providers. Each get call
 * pulls a value from both and passes them through newInstance to the constructor. Nothing is
 * cached here, so whether the repos are shared depends on how the providers behave.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadProductsFacadeUseCase_Factory implements Factory<LoadProductsFacadeUseCase> {
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IAPFacadeRepository> iapFacadeRepoProvider;

  public LoadProductsFacadeUseCase_Factory(Provider<ProductsRepo> productsRepoProvider,
      Provider<IAPFacadeRepository> iapFacadeRepoProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapFacadeRepoProvider = iapFacadeRepoProvider;
  }

  @Override
  public LoadProductsFacadeUseCase get() {
    // Providers are read in constructor-argument order: product repo first, then facade repo.
    return newInstance(productsRepoProvider.get(), iapFacadeRepoProvider.get());
  }

  public static LoadProductsFacadeUseCase_Factory create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IAPFacadeRepository> iapFacadeRepoProvider) {
    return new LoadProductsFacadeUseCase_Factory(productsRepoProvider, iapFacadeRepoProvider);
  }

  public static LoadProductsFacadeUseCase newInstance(ProductsRepo productsRepo,
      IAPFacadeRepository iapFacadeRepo) {
    return new LoadProductsFacadeUseCase(productsRepo, iapFacadeRepo);
  }
}
