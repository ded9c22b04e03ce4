/*
 * Returns a new PCLProvider on each get() call. It wraps the database that the shared
 * PclDatabaseProvider instance hands back for the injected context and the fixed name
 * OnlineStoragePcl.db.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartDriveModule_ProvidePCLProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SmartDriveModule_ProvidePCLProviderFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    PclDatabaseProvider pclDatabaseProvider = PclDatabaseProvider.getInstance();
    // The database name is fixed here, so every PCLProvider built by this factory asks for the
    // same database name.
    return new PCLProvider(pclDatabaseProvider.getPclDatabase(context, "OnlineStoragePcl.db"));
  }
}
