/*
 * Produces a SmartInboxPermissionStore that combines the permission network handler, the
 * permission DAO, account preferences and the application helper. The four providers are stored at
 * construction and read only when get runs. Each get resolves all four and returns a new store.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.ads.ApplicationHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartInboxPermissionStore_Factory implements Factory<SmartInboxPermissionStore> {
    public final Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider;

    public final Provider<PermissionDao> permissionDaoProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<ApplicationHelper> applicationHelperProvider;

    public SmartInboxPermissionStore_Factory(
        Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider,
        Provider<PermissionDao> permissionDaoProvider,
        Provider<Preferences> preferencesProvider,
        Provider<ApplicationHelper> applicationHelperProvider
    ) {
        this.networkHandlerProvider = networkHandlerProvider;
        this.permissionDaoProvider = permissionDaoProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationHelperProvider = applicationHelperProvider;
    }

    @Override
    public SmartInboxPermissionStore get() {
        // Providers are resolved in constructor-parameter order, network handler first, so if
        // resolving the handler throws, the store is not built.
        return new SmartInboxPermissionStore(
                networkHandlerProvider.get(),
                permissionDaoProvider.get(),
                preferencesProvider.get(),
                applicationHelperProvider.get()
        );
    }
}
