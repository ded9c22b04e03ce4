/*
 * Builds PixelOperationFactory objects, each wrapping a PixelSender taken from the stored provider
 * at the moment get() runs. newInstance() does the same with a sender the caller already has.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import com.meltarix.portal.android.mail.tracking.PixelSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationFactory_Factory implements Factory<PixelOperationFactory> {
  private final Provider<PixelSender> pixelSenderProvider;

  public PixelOperationFactory_Factory(Provider<PixelSender> pixelSenderProvider) {
    this.pixelSenderProvider = pixelSenderProvider;
  }

  @Override
  public PixelOperationFactory get() {
    // The provider is read on every call, so each new factory gets whatever sender the provider
    // returns at that moment, and nothing is cached here.
    return newInstance(pixelSenderProvider.get());
  }

  public static PixelOperationFactory_Factory create(
      Provider<PixelSender> pixelSenderProvider) {
    return new PixelOperationFactory_Factory(pixelSenderProvider);
  }

  public static PixelOperationFactory newInstance(PixelSender pixelSender) {
    return new PixelOperationFactory(pixelSender);
  }
}
