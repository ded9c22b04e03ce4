/*
 * Constructs a new WebActionEnricher on each get(). The enricher takes no arguments, and
 * InstanceHolder offers one shared factory so callers need not create their own.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions;

import dagger.internal.Factory;

public final class WebActionEnricher_Factory implements Factory<WebActionEnricher> {
  @Override
  public final WebActionEnricher get() {
    return new WebActionEnricher();
  }

  public static final class InstanceHolder {
    public static final WebActionEnricher_Factory INSTANCE = new WebActionEnricher_Factory();
  }
}
