/*
 * Dagger factory that returns the shared LegalTextParser.INSTANCE and keeps a single argument-free
 * factory in its InstanceHolder.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalTextParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppPurchaseModule_ProvideLegalTextParserFactory implements Factory {
  @Override
  public final Object get() {
    LegalTextParser legalTextParser = LegalTextParser.INSTANCE;
    // Throws NullPointerException if INSTANCE is null, since a provided value must not be null.
    Preconditions.checkNotNullFromProvides(legalTextParser);
    return legalTextParser;
  }

  public static final class InstanceHolder {
    public static final InAppPurchaseModule_ProvideLegalTextParserFactory INSTANCE = new InAppPurchaseModule_ProvideLegalTextParserFactory();
  }
}
