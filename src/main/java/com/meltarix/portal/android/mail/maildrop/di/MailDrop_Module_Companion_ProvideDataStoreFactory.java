/*
 * Supplies the Preferences DataStore qualified by MailDropDataStore. get() takes a Context from
 * the provider and passes it to provideDataStore, which calls
 * MailDrop.Module.Companion.provideDataStore and null-checks the result. The Singleton scope
 * metadata tells Dagger to keep one instance per component. This factory itself calls the
 * companion method on every get().
 */
package com.meltarix.portal.android.mail.maildrop.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.mail.maildrop.di.MailDropDataStore")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDrop_Module_Companion_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private MailDrop_Module_Companion_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(contextProvider.get());
  }

  public static MailDrop_Module_Companion_ProvideDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new MailDrop_Module_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    // A null DataStore from the companion method throws NullPointerException here, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(MailDrop.Module.Companion.provideDataStore(context));
  }
}
