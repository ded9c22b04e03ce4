/*
 * Supplies a CloudCoreDataCleaner by passing a Context from its provider to
 * SmartDriveModule.provideCloudCoreDataCleaner and rejecting a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, and nothing is stored beyond the module and the provider, so each get() resolves the
 * Context again and makes a new call to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveModule_ProvideCloudCoreDataCleanerFactory implements Factory<CloudCoreDataCleaner> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideCloudCoreDataCleanerFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudCoreDataCleaner get() {
    return provideCloudCoreDataCleaner(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideCloudCoreDataCleanerFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideCloudCoreDataCleanerFactory(module, contextProvider);
  }

  public static CloudCoreDataCleaner provideCloudCoreDataCleaner(SmartDriveModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of the cleaner never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudCoreDataCleaner(context));
  }
}
