/*
 * Supplies FileWrapper to Dagger without constructing anything. get() and newInstance() both
 * return the existing FileWrapper.INSTANCE, so every injection point receives the same object.
 */
package com.meltarix.portal.android.mail.compose.helper;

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
public final class FileWrapper_Factory implements Factory<FileWrapper> {
  @Override
  public FileWrapper get() {
    return newInstance();
  }

  public static FileWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileWrapper newInstance() {
    return FileWrapper.INSTANCE;
  }

  // The shared factory is created lazily on the first create() call, through class initialization.
  private static final class InstanceHolder {
    private static final FileWrapper_Factory INSTANCE = new FileWrapper_Factory();
  }
}
