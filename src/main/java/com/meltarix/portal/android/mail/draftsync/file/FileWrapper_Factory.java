/*
 * Supplies FileWrapper objects for injection: get and newInstance build a fresh one on every call,
 * while create returns one factory shared by all callers.
 */
package com.meltarix.portal.android.mail.draftsync.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileWrapper_Factory implements Factory<FileWrapper> {
  @Override
  public FileWrapper get() {
    return newInstance();
  }

  public static FileWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileWrapper newInstance() {
    return new FileWrapper();
  }

  /**
   * The JVM builds INSTANCE only when create first loads this holder class, so sharing needs no
   * locking.
   */
  private static final class InstanceHolder {
    private static final FileWrapper_Factory INSTANCE = new FileWrapper_Factory();
  }
}
