/*
 * Builds a PCLActions on demand, drawing a Context and an OpenESimUpsellAction from the two stored
 * providers on every get() call.
 */
package com.meltarix.portal.pcl.actions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PCLActions_Factory implements Factory<PCLActions> {
  public final Provider<Context> contextProvider;

  public final Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

  public PCLActions_Factory(Provider<Context> contextProvider, Provider<OpenESimUpsellAction> openESimUpsellActionProvider) {
    this.contextProvider = contextProvider;
    this.openESimUpsellActionProvider = openESimUpsellActionProvider;
  }

  @Override
  public PCLActions get() {
    // Each call constructs a new PCLActions, so any sharing of the two dependencies depends on
    // what the providers themselves return.
    return new PCLActions(contextProvider.get(), openESimUpsellActionProvider.get());
  }
}
