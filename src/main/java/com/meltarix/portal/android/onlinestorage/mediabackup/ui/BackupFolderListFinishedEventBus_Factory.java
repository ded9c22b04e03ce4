/*
 * Dagger factory for BackupFolderListFinishedEventBus, with one shared factory returned by
 * create(). The annotation marks the binding as Singleton, yet get() builds a new bus on every
 * call, so one app-wide bus relies on the caller caching the result.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BackupFolderListFinishedEventBus_Factory implements Factory<BackupFolderListFinishedEventBus> {
  @Override
  public BackupFolderListFinishedEventBus get() {
    return newInstance();
  }

  public static BackupFolderListFinishedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupFolderListFinishedEventBus newInstance() {
    return new BackupFolderListFinishedEventBus();
  }

  private static final class InstanceHolder {
    private static final BackupFolderListFinishedEventBus_Factory INSTANCE = new BackupFolderListFinishedEventBus_Factory();
  }
}
