/*
 * Produces PushMessageHandler objects whose only dependency is a WritableSharePushDataHandler
 * obtained from a provider. get resolves that provider and passes the result to newInstance, which
 * calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushMessageHandler_Factory implements Factory<PushMessageHandler> {
  private final Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider;

  public PushMessageHandler_Factory(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    this.writableSharePushDataHandlerProvider = writableSharePushDataHandlerProvider;
  }

  @Override
  public PushMessageHandler get() {
    // Each call builds a new PushMessageHandler. Whether the inner data handler is shared between
    // calls depends only on what the provider returns.
    return newInstance(writableSharePushDataHandlerProvider.get());
  }

  public static PushMessageHandler_Factory create(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    return new PushMessageHandler_Factory(writableSharePushDataHandlerProvider);
  }

  public static PushMessageHandler newInstance(
      WritableSharePushDataHandler writableSharePushDataHandler) {
    return new PushMessageHandler(writableSharePushDataHandler);
  }
}
