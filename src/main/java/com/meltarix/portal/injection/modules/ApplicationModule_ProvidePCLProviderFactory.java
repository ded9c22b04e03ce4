/*
 * Opens the PCL database named mail_pcl.db through the PclDatabaseProvider singleton and wraps it
 * in a new PCLProvider on every get call.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class ApplicationModule_ProvidePCLProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePCLProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    PclDatabaseProvider pclDatabaseProvider = PclDatabaseProvider.getInstance();
    // Objects.requireNonNull throws NullPointerException here if no database comes back, so
    // PCLProvider is never handed null.
    return new PCLProvider(Objects.requireNonNull(pclDatabaseProvider.getPclDatabase(context, "mail_pcl.db")));
  }
}
