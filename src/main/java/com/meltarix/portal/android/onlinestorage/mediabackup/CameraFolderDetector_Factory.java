/*
 * Supplies CameraFolderDetector objects, which need no dependencies. create() returns one shared
 * factory, while get() still builds a new detector each time.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraFolderDetector_Factory implements Factory<CameraFolderDetector> {
  @Override
  public CameraFolderDetector get() {
    return newInstance();
  }

  public static CameraFolderDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraFolderDetector newInstance() {
    return new CameraFolderDetector();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization runs that only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CameraFolderDetector_Factory INSTANCE = new CameraFolderDetector_Factory();
  }
}
