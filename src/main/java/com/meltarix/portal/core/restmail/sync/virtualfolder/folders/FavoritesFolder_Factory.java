/*
 * Supplies FavoritesFolder objects to Dagger; the folder needs no dependencies, so a single shared
 * factory serves every caller while get still builds a new folder each time.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesFolder_Factory implements Factory<FavoritesFolder> {
  @Override
  public FavoritesFolder get() {
    return newInstance();
  }

  public static FavoritesFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesFolder newInstance() {
    return new FavoritesFolder();
  }

  // Nested holder delays creating the shared factory until create first touches it; JVM class
  // initialization runs once.
  private static final class InstanceHolder {
    private static final FavoritesFolder_Factory INSTANCE = new FavoritesFolder_Factory();
  }
}
