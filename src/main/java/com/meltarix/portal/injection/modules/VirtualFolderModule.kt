/*
 * Registers the favorites and unified inbox folders into a Dagger map of VirtualFolder by integer
 * key. Consumers inject Map<Int, VirtualFolder> and look folders up by key.
 */
package com.meltarix.portal.injection.modules

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

@Module
@StabilityInferred(parameters = 1)
abstract class VirtualFolderModule {
    @Binds
    @IntoMap
    @IntKey(9)
    abstract fun provideFavoritesFolder(favoritesFolder: FavoritesFolder): VirtualFolder

    /**
     * Keys must be unique across all IntoMap bindings of this map, and Dagger fails the build on a
     * duplicate.
     */
    @Binds
    @IntoMap
    @IntKey(-1)
    abstract fun provideUnifiedInboxFolder(unifiedInboxFolder: UnifiedInboxFolder): VirtualFolder
}
