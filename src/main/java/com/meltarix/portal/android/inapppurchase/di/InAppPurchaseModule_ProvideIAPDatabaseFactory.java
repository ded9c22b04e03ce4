/*
 * Dagger factory that opens the Room ProductsDatabase named iap_products, building a new database
 * object from the Context on each get().
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InAppPurchaseModule_ProvideIAPDatabaseFactory implements Factory {
  public final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPDatabaseFactory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // The name fixes which on-disk database is opened, so changing it starts from an empty store.
    RoomDatabase.Builder<ProductsDatabase> builder = Room.databaseBuilder(context, ProductsDatabase.class, "iap_products");
    // No migrations required; schema changes recreate the database
    builder.fallbackToDestructiveMigration();
    return builder.build();
  }
}
