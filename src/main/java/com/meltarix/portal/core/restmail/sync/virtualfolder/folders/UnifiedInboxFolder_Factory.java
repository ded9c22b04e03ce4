/*
 * Gives Dagger a factory for UnifiedInboxFolder, which takes no constructor arguments; create
 * always returns the same factory object, and each get or newInstance call returns a fresh folder.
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
public final class UnifiedInboxFolder_Factory implements Factory<UnifiedInboxFolder> {
  @Override
  public UnifiedInboxFolder get() {
    return newInstance();
  }

  public static UnifiedInboxFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnifiedInboxFolder newInstance() {
    return new UnifiedInboxFolder();
  }

  // Loading this nested class on first use of INSTANCE builds the shared factory lazily, exactly
  // once per class loader.
  private static final class InstanceHolder {
    private static final UnifiedInboxFolder_Factory INSTANCE = new UnifiedInboxFolder_Factory();
  }
}
