package com.meltarix.portal.android.permissioncenter.repository;

import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent$LiveApplicationComponentImpl;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.android.permissioncenter.local.store.PermissionCenterLocalStore;
import com.meltarix.portal.android.permissioncenter.remote.PermissionCenterRemoteDataSource_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PortalPermissionRepository_Factory implements Factory<PortalPermissionRepository> {
  public final Provider<PermissionCenterLocalStore> localStoreProvider;

  public final SmartDriveModule_ProvideHeaderProviderFactory headerProvider;

  public final DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider;

  public final PermissionCenterRemoteDataSource_Factory remoteDataSourceProvider;

  /**
   * Parameter order differs from field order: the remote source first, then the local store, the
   * IO dispatcher and the header provider.
   */
  public PortalPermissionRepository_Factory(PermissionCenterRemoteDataSource_Factory remoteDataSourceProvider,
      Provider localStoreProvider,
      DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider,
      SmartDriveModule_ProvideHeaderProviderFactory headerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localStoreProvider = localStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public PortalPermissionRepository get() {
    // Argument order must match the repository constructor. The casts narrow the provider results
    // to the coroutine context and header provider types it expects. Each call builds a new
    // repository and, through its factory, a new remote data source.
    return new PortalPermissionRepository(remoteDataSourceProvider.get(), localStoreProvider.get(), (CoroutineContext) ioDispatcherProvider.get(), (HeaderProvider) headerProvider.get());
  }
}
