/*
 * Creates a new Swipe2Upsell debug preferences object on each get(), using the context its
 * provider returns then; the factory itself keeps no instance.
 */
package com.meltarix.portal.mail.maillist.upselling;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Swipe2UpsellDebugPreferences_Factory implements Factory<Swipe2UpsellDebugPreferences> {
  public final Provider<Context> contextProvider;

  public Swipe2UpsellDebugPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Swipe2UpsellDebugPreferences get() {
    return new Swipe2UpsellDebugPreferences(contextProvider.get());
  }
}
