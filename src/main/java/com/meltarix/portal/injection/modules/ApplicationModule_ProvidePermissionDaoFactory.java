/*
 * Supplies the permission DAO by asking the injected PermissionsDatabase for it, so the DAO is
 * tied to whichever database instance that provider returns.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePermissionDaoFactory implements Factory {
  public final Provider<PermissionsDatabase> permissionsDatabaseProvider;

  public ApplicationModule_ProvidePermissionDaoFactory(ApplicationModule module,
      Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    this.permissionsDatabaseProvider = permissionsDatabaseProvider;
  }

  @Override
  public final Object get() {
    PermissionsDatabase permissionsDatabase = permissionsDatabaseProvider.get();
    PermissionDao permissionDao = permissionsDatabase.permissionDao();
    // Throws NullPointerException when the database returns no DAO, so injection fails at this
    // binding and consumers never receive null.
    Preconditions.checkNotNullFromProvides(permissionDao);
    return permissionDao;
  }
}
