/*
 * Supplies a new FolderListPersister on each get, built around the FolderRepository that the
 * stored provider returns at that moment. The provider is not queried during construction.
 */
package com.meltarix.portal.ui.utils;

import com.meltarix.portal.android.database.repository.FolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderListPersister_Factory implements Factory<FolderListPersister> {
    public final Provider<FolderRepository> folderRepositoryProvider;

    public FolderListPersister_Factory(Provider<FolderRepository> folderRepositoryProvider) {
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    @Override
    public FolderListPersister get() {
        return new FolderListPersister(folderRepositoryProvider.get());
    }
}
