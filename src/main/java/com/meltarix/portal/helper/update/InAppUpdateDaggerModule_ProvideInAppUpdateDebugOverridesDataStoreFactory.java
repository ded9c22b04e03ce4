/*
 * Dagger factory for the preferences DataStore that holds in-app update debug overrides. It does
 * not keep the module argument, and on each get() it asks the Kotlin top-level accessor for the
 * store bound to the application context.
 */
package com.meltarix.portal.helper.update;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.internal.mlkit_vision_common.zzf;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateDaggerModule_ProvideInAppUpdateDebugOverridesDataStoreFactory implements Factory<DataStore<Preferences>> {
  public final Provider<Context> contextProvider;

  public InAppUpdateDaggerModule_ProvideInAppUpdateDebugOverridesDataStoreFactory(zzf module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The application context is used rather than the injected one, so an Activity context cannot
    // tie the store to a screen's lifetime.
    Context applicationContext = contextProvider.get().getApplicationContext();
    // The data store is held by the Kotlin property delegate bound to the application context
    return InAppUpdateDaggerModuleKt.getInAppUpdateDebugOverridesDataStore(applicationContext);
  }
}
