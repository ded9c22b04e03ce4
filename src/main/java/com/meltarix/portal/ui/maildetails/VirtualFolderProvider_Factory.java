/*
 * Supplies VirtualFolderProvider instances, each wrapping the virtual folder repository current at
 * get() time.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VirtualFolderProvider_Factory implements Factory<VirtualFolderProvider> {
    public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    public VirtualFolderProvider_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    }

    @Override
    public VirtualFolderProvider get() {
        // A new provider object on every call. It shares a repository with others only if that
        // binding is scoped.
        return new VirtualFolderProvider(virtualFolderRepositoryProvider.get());
    }
}
