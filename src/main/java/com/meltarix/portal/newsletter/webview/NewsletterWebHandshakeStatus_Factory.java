/*
 * Supplies NewsletterWebHandshakeStatus objects through one stateless factory instance that all
 * callers share.
 */
package com.meltarix.portal.newsletter.webview;

import dagger.internal.Factory;

public final class NewsletterWebHandshakeStatus_Factory implements Factory<NewsletterWebHandshakeStatus> {
  private static final NewsletterWebHandshakeStatus_Factory INSTANCE = new NewsletterWebHandshakeStatus_Factory();

  /**
   * Both get() and newInstance() construct a fresh status, so no two callers share one.
   */
  @Override
  public NewsletterWebHandshakeStatus get() {
    return new NewsletterWebHandshakeStatus();
  }

  public static NewsletterWebHandshakeStatus_Factory create() {
    return INSTANCE;
  }

  public static NewsletterWebHandshakeStatus newInstance() {
    return new NewsletterWebHandshakeStatus();
  }
}
