/*
 * Creates VirtualFolderQueryProvider objects for Dagger from a provided map of integer keys to
 * VirtualFolder instances. Each get resolves the map and passes it unchanged to the constructor
 * through newInstance.
 */
package com.meltarix.portal.database.providers.clients;

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * The Reusable marker lets a component cache and reuse instances; this factory itself keeps no
 * instance.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VirtualFolderQueryProvider_Factory implements Factory<VirtualFolderQueryProvider> {
  private final Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider;

  public VirtualFolderQueryProvider_Factory(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    this.virtualFoldersProvider = virtualFoldersProvider;
  }

  @Override
  public VirtualFolderQueryProvider get() {
    // The map is fetched again on each call, so its contents depend on how the component binds it.
    return newInstance(virtualFoldersProvider.get());
  }

  public static VirtualFolderQueryProvider_Factory create(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    return new VirtualFolderQueryProvider_Factory(virtualFoldersProvider);
  }

  public static VirtualFolderQueryProvider newInstance(
      Map<Integer, VirtualFolder> virtualFolders) {
    // Passes the map object as received, without checking or filtering its entries.
    return new VirtualFolderQueryProvider(virtualFolders);
  }
}
