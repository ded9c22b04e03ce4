/*
 * Dagger factory for OneInboxDropdownStateRepository: create captures a Context provider, and get
 * resolves that Context at once and passes it to newInstance, so each get yields a new repository
 * built with whatever Context the provider returns at that moment.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneInboxDropdownStateRepository_Factory implements Factory<OneInboxDropdownStateRepository> {
  private final Provider<Context> contextProvider;

  public OneInboxDropdownStateRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxDropdownStateRepository get() {
    // Unlike the Lazy-based repository factories, the dependency is fetched eagerly here.
    return newInstance(contextProvider.get());
  }

  public static OneInboxDropdownStateRepository_Factory create(
      Provider<Context> contextProvider) {
    return new OneInboxDropdownStateRepository_Factory(contextProvider);
  }

  public static OneInboxDropdownStateRepository newInstance(Context context) {
    return new OneInboxDropdownStateRepository(context);
  }
}
