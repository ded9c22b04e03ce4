/*
 * Supplies MailUserInventoryDelegate instances, each wrapping the BillingUserInventory read from a
 * single Provider at the moment get() is called.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.billing.BillingUserInventory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailUserInventoryDelegate_Factory implements Factory<MailUserInventoryDelegate> {
  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  public MailUserInventoryDelegate_Factory(
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  /**
   * A new delegate is built per call, and the Provider is queried again each time, so what that
   * Provider returns decides whether delegates share one inventory.
   */
  @Override
  public MailUserInventoryDelegate get() {
    return newInstance(billingUserInventoryProvider.get());
  }

  public static MailUserInventoryDelegate_Factory create(
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new MailUserInventoryDelegate_Factory(billingUserInventoryProvider);
  }

  /**
   * Bypasses the Provider for callers that hold an inventory already.
   */
  public static MailUserInventoryDelegate newInstance(
      BillingUserInventory billingUserInventory) {
    return new MailUserInventoryDelegate(billingUserInventory);
  }
}
