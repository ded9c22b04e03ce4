/*
 * Supplies BillingUserInventory objects to Dagger, building each one from the Android Context that
 * its single provider returns. create makes the factory once, and get reads the provider and calls
 * newInstance, which runs the constructor.
 */
package com.meltarix.portal.billing;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingUserInventory_Factory implements Factory<BillingUserInventory> {
  private final Provider<Context> contextProvider;

  public BillingUserInventory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingUserInventory get() {
    // Every call constructs a new inventory. Whether the Context is the same object each time
    // depends on how the provider is bound.
    return newInstance(contextProvider.get());
  }

  public static BillingUserInventory_Factory create(Provider<Context> contextProvider) {
    return new BillingUserInventory_Factory(contextProvider);
  }

  public static BillingUserInventory newInstance(Context context) {
    return new BillingUserInventory(context);
  }
}
