/*
 * Builds a FolderNameExtractor by taking a Context, Preferences and FolderManager from the three
 * stored providers and passing them to its constructor. Nothing is cached here, so each get
 * creates a new extractor and asks every provider again.
 */
package com.meltarix.portal.ui.search;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.FolderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderNameExtractor_Factory implements Factory<FolderNameExtractor> {
    public final Provider<Context> contextProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<FolderManager> folderManagerProvider;

    public FolderNameExtractor_Factory(
        Provider<Context> contextProvider,
        Provider<Preferences> preferencesProvider,
        Provider<FolderManager> folderManagerProvider
    ) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.folderManagerProvider = folderManagerProvider;
    }

    @Override
    public FolderNameExtractor get() {
        // Argument order is positional and must match the FolderNameExtractor constructor:
        // context, preferences, then folder manager.
        return new FolderNameExtractor(
                contextProvider.get(),
                preferencesProvider.get(),
                folderManagerProvider.get()
        );
    }
}
