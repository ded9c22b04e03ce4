/*
 * Builds FolderManagerOpener objects for Dagger: get() asks the two stored providers for a Context
 * and a CrashManager and passes them to newInstance, which calls the constructor. Nothing is
 * cached, so every get() yields a new opener.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public FolderManagerOpener_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public FolderManagerOpener get() {
    // Both providers are queried on each call, in constructor-argument order, so the opener
    // receives whatever those providers hand out at that moment.
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static FolderManagerOpener_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new FolderManagerOpener_Factory(contextProvider, crashManagerProvider);
  }

  public static FolderManagerOpener newInstance(Context context, CrashManager crashManager) {
    return new FolderManagerOpener(context, crashManager);
  }
}
