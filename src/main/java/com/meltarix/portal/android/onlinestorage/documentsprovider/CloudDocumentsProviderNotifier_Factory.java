/*
 * Hands Dagger a no-argument Factory for CloudDocumentsProviderNotifier: create() returns one
 * shared factory, while every get() or newInstance() call builds a separate notifier.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudDocumentsProviderNotifier_Factory implements Factory<CloudDocumentsProviderNotifier> {
  @Override
  public CloudDocumentsProviderNotifier get() {
    return newInstance();
  }

  public static CloudDocumentsProviderNotifier_Factory create() {
    // The JVM initializes the holder class only on first access, so this factory object is built
    // lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static CloudDocumentsProviderNotifier newInstance() {
    return new CloudDocumentsProviderNotifier();
  }

  private static final class InstanceHolder {
    private static final CloudDocumentsProviderNotifier_Factory INSTANCE = new CloudDocumentsProviderNotifier_Factory();
  }
}
