/*
 * Supplies ExportedActivitiesRetriever instances. Each get() pulls an Android Context from the
 * stored provider and hands it to the constructor through newInstance, and nothing is cached, so
 * every call builds a new retriever.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportedActivitiesRetriever_Factory implements Factory<ExportedActivitiesRetriever> {
  private final Provider<Context> contextProvider;

  public ExportedActivitiesRetriever_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExportedActivitiesRetriever get() {
    // The Context is fetched here rather than in the constructor, so the provider is only
    // consulted when a retriever is actually requested.
    return newInstance(contextProvider.get());
  }

  public static ExportedActivitiesRetriever_Factory create(Provider<Context> contextProvider) {
    return new ExportedActivitiesRetriever_Factory(contextProvider);
  }

  public static ExportedActivitiesRetriever newInstance(Context context) {
    return new ExportedActivitiesRetriever(context);
  }
}
