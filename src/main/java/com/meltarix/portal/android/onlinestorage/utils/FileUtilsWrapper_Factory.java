/*
 * Supplies FileUtilsWrapper objects, which need no dependencies. The factory itself is one shared
 * instance, while each get() still constructs a new FileUtilsWrapper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileUtilsWrapper_Factory implements Factory<FileUtilsWrapper> {
  @Override
  public FileUtilsWrapper get() {
    return newInstance();
  }

  public static FileUtilsWrapper_Factory create() {
    // The holder class delays creating the shared factory until create() first touches
    // InstanceHolder. JVM class initialization then guarantees it is created only once, even
    // across threads.
    return InstanceHolder.INSTANCE;
  }

  public static FileUtilsWrapper newInstance() {
    return new FileUtilsWrapper();
  }

  private static final class InstanceHolder {
    private static final FileUtilsWrapper_Factory INSTANCE = new FileUtilsWrapper_Factory();
  }
}
