/*
 * Builds ResourcesRepository objects for Dagger from providers of the Android Context, the
 * OnlineStorageAccountManager and a ResourceHelper. The providers stay unresolved until get()
 * runs; get() fetches one value from each and hands them, in constructor order, to newInstance().
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourcesRepository_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourcesRepository get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // If one of them throws, no repository is built and the values already fetched are discarded.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), resourceHelperProvider.get());
  }

  public static ResourcesRepository_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // A new factory object is created on each call because it wraps the given providers; nothing
    // is cached across calls.
    return new ResourcesRepository_Factory(contextProvider, onlineStorageAccountManagerProvider, resourceHelperProvider);
  }

  public static ResourcesRepository newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager, ResourceHelper resourceHelper) {
    return new ResourcesRepository(context, onlineStorageAccountManager, resourceHelper);
  }
}
