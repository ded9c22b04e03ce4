/*
 * Supplies ProductsRepo instances to Dagger by combining a ProductsDatabase, a String-keyed map of
 * PlayStoreDetail entries and a CoroutineContext. The class-level qualifier metadata names a
 * Dispatcher qualifier, which picks the CoroutineContext binding behind the third provider.
 * Nothing is resolved until get runs. get reads all three providers on every call and hands the
 * values to newInstance.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<ProductsDatabase> databaseProvider;

  // This factory never reads the free-products map; it only forwards it to ProductsRepo.
  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public ProductsRepo_Factory(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.freeProductsProvider = freeProductsProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public ProductsRepo get() {
    return newInstance(databaseProvider.get(), freeProductsProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ProductsRepo_Factory create(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new ProductsRepo_Factory(databaseProvider, freeProductsProvider, backgroundDispatcherProvider);
  }

  // Lets other wiring code build a ProductsRepo from values already in hand, without going through
  // the providers; get itself goes through here.
  public static ProductsRepo newInstance(ProductsDatabase database,
      Map<String, PlayStoreDetail> freeProducts, CoroutineContext backgroundDispatcher) {
    return new ProductsRepo(database, freeProducts, backgroundDispatcher);
  }
}
