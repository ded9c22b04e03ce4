/*
 * Dagger factory that returns the converter's single shared INSTANCE on every get() and builds
 * nothing; InstanceHolder holds one shared factory object.
 */
package com.meltarix.portal.adapter;

import dagger.internal.Factory;

public final class FolderToRestFolderResponseConverter_Factory implements Factory {
  @Override
  public final Object get() {
    return FolderToRestFolderResponseConverter.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final FolderToRestFolderResponseConverter_Factory INSTANCE = new FolderToRestFolderResponseConverter_Factory();
  }
}
