/*
 * Dagger factory that always supplies Clock.System and keeps one shared, argument-free factory in
 * its InstanceHolder.
 */
package com.meltarix.portal.android.inapppurchase.di;

import dagger.internal.Factory;

import kotlin.time.Clock;

public final class InAppPurchaseModule_ProvideClockFactory implements Factory {
  @Override
  public final Object get() {
    return Clock.System.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final InAppPurchaseModule_ProvideClockFactory INSTANCE = new InAppPurchaseModule_ProvideClockFactory();
  }
}
