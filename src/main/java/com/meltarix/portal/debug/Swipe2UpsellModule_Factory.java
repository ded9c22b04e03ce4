/*
 * Creates Swipe2UpsellModule instances for Dagger's Factory interface from one
 * Swipe2UpsellDebugPreferences provider. get() queries that provider on each call and passes the
 * result to newInstance, which calls the module constructor directly. The static create method
 * builds the factory, and newInstance can also be called alone when the preferences object is
 * already available.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Swipe2UpsellModule_Factory implements Factory<Swipe2UpsellModule> {
  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  public Swipe2UpsellModule_Factory(
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider) {
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
  }

  @Override
  public Swipe2UpsellModule get() {
    return newInstance(swipe2UpsellDebugPreferencesProvider.get());
  }

  public static Swipe2UpsellModule_Factory create(
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider) {
    return new Swipe2UpsellModule_Factory(swipe2UpsellDebugPreferencesProvider);
  }

  public static Swipe2UpsellModule newInstance(
      Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences) {
    return new Swipe2UpsellModule(swipe2UpsellDebugPreferences);
  }
}
