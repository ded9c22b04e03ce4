/*
 * Dagger factory that supplies ProductsDatabase by passing the context from its provider to
 * InAppPurchaseModule.Companion.provideIAPDatabase. It caches nothing; the component wraps it in
 * DoubleCheck so the database call runs once per component.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory implements Factory<ProductsDatabase> {
  private final Provider<Context> contextProvider;

  public InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    // The context is fetched anew on each get; only the caller's DoubleCheck wrapper limits this
    // to one call.
    return provideIAPDatabase(contextProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory(contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null instead of a
  // database.
  public static ProductsDatabase provideIAPDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPDatabase(context));
  }
}
