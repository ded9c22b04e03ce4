/*
 * Builds ContentObserverToRxJavaConverter objects for Dagger from a single Context provider. get()
 * resolves the Context on each call and passes it to newInstance(), which constructs a new
 * converter.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentObserverToRxJavaConverter_Factory implements Factory<ContentObserverToRxJavaConverter> {
  private final Provider<Context> contextProvider;

  public ContentObserverToRxJavaConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentObserverToRxJavaConverter get() {
    // Nothing is cached here: two calls yield two converters, and they share a Context only if the
    // provider returns the same one.
    return newInstance(contextProvider.get());
  }

  public static ContentObserverToRxJavaConverter_Factory create(Provider<Context> contextProvider) {
    return new ContentObserverToRxJavaConverter_Factory(contextProvider);
  }

  public static ContentObserverToRxJavaConverter newInstance(Context context) {
    return new ContentObserverToRxJavaConverter(context);
  }
}
