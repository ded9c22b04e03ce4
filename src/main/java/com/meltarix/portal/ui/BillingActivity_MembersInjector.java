/*
 * Fills the two injected fields of a BillingActivity, the inventory and the tracker. injectMembers
 * takes one value from each provider, inventory first and then tracker. It writes each value
 * through the matching static setter, and the setters can also be called on their own.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of BillingActivity; the static methods let the application component write them
 * from outside this package.
 */
public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<BillingUserInventory> localInventoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public BillingActivity_MembersInjector(Provider<BillingUserInventory> localInventoryProvider, Provider<Tracker> trackerHelperProvider) {
    this.localInventoryProvider = localInventoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    // Each injection asks the provider for a value at that moment. Whether activities share that
    // value depends on the provider, not on this class.
    injectLocalInventory(instance, localInventoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * The annotation names the field that this setter writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.BillingActivity.localInventory")
  public static void injectLocalInventory(BillingActivity instance, BillingUserInventory localInventory) {
    instance.localInventory = localInventory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BillingActivity.trackerHelper")
  public static void injectTrackerHelper(BillingActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
