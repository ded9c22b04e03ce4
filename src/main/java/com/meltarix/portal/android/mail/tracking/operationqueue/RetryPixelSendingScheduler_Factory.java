/*
 * Builds RetryPixelSendingScheduler objects, each taking an Android Context. The context provider
 * is kept from construction and read again in every get(), which then calls newInstance(). Callers
 * that already have a Context can call newInstance() directly.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryPixelSendingScheduler_Factory implements Factory<RetryPixelSendingScheduler> {
  private final Provider<Context> contextProvider;

  /**
   * No context is fetched here, so the factory can be built before a context is available.
   */
  public RetryPixelSendingScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryPixelSendingScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static RetryPixelSendingScheduler_Factory create(
      Provider<Context> contextProvider) {
    return new RetryPixelSendingScheduler_Factory(contextProvider);
  }

  public static RetryPixelSendingScheduler newInstance(Context context) {
    return new RetryPixelSendingScheduler(context);
  }
}
