/*
 * Supplies OtherModule instances for Dagger's Factory interface, built from a Context provider and
 * a CrashManager provider. get() resolves both providers on every call, Context first, and passes
 * the results to newInstance, which constructs the module. create builds the factory from the two
 * providers, and no instance is cached here.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherModule_Factory implements Factory<OtherModule> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public OtherModule_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OtherModule get() {
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static OtherModule_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new OtherModule_Factory(contextProvider, crashManagerProvider);
  }

  public static OtherModule newInstance(Context context, CrashManager crashManager) {
    return new OtherModule(context, crashManager);
  }
}
