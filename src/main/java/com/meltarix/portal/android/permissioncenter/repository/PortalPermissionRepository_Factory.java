/*
 * Dagger factory that builds a PortalPermissionRepository from four providers: the remote data
 * source, the local store, a coroutine context used as the IO dispatcher, and a header provider.
 * It holds providers rather than instances, so each dependency is resolved only when get() runs
 * and every call yields a separate repository.
 */
package com.meltarix.portal.android.permissioncenter.repository;

import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.permissioncenter.local.store.PermissionCenterLocalStore;
import com.meltarix.portal.android.permissioncenter.remote.PermissionCenterRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PortalPermissionRepository_Factory implements Factory<PortalPermissionRepository> {
  public final Provider<PermissionCenterLocalStore> localStoreProvider;

  /**
   * The wildcard type accepts a provider of any HeaderProvider subtype.
   */
  public final Provider<? extends HeaderProvider> headerProvider;

  /**
   * Any CoroutineContext subtype is accepted, since the type does not require an IO dispatcher.
   */
  public final Provider<? extends CoroutineContext> ioDispatcherProvider;

  public final Provider<PermissionCenterRemoteDataSource> remoteDataSourceProvider;

  /**
   * Parameter order (remote, local, dispatcher, header) differs from the field order above, so
   * callers must follow this list.
   */
  public PortalPermissionRepository_Factory(Provider<PermissionCenterRemoteDataSource> remoteDataSourceProvider,
      Provider<PermissionCenterLocalStore> localStoreProvider,
      Provider<? extends CoroutineContext> ioDispatcherProvider,
      Provider<? extends HeaderProvider> headerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localStoreProvider = localStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public PortalPermissionRepository get() {
    // Argument order must match the repository constructor. Each call builds a new repository
    // and, through its factory, a new remote data source.
    return new PortalPermissionRepository(remoteDataSourceProvider.get(), localStoreProvider.get(), ioDispatcherProvider.get(), headerProvider.get());
  }
}
