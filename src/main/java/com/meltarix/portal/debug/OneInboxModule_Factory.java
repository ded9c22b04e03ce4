/*
 * Creates OneInboxModule instances for Dagger's Factory interface from a single
 * OneInboxPreferences provider. Each get() asks that provider for a value and passes it to
 * newInstance, which calls the module constructor. create offers a static way to build the factory
 * itself, and nothing here caches the module.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.oneinbox.OneInboxPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneInboxModule_Factory implements Factory<OneInboxModule> {
  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  public OneInboxModule_Factory(
      Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
  }

  @Override
  public OneInboxModule get() {
    return newInstance(oneInboxPreferencesProvider.get());
  }

  public static OneInboxModule_Factory create(
      Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    return new OneInboxModule_Factory(oneInboxPreferencesProvider);
  }

  public static OneInboxModule newInstance(OneInboxPreferences oneInboxPreferences) {
    return new OneInboxModule(oneInboxPreferences);
  }
}
