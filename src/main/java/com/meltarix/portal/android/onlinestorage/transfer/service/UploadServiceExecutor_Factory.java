/*
 * Dagger factory whose get call builds a new UploadServiceExecutor with its no-argument
 * constructor each time; InstanceHolder keeps one shared factory instance.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

public final class UploadServiceExecutor_Factory implements Factory<UploadServiceExecutor> {
  @Override
  public UploadServiceExecutor get() {
    return new UploadServiceExecutor();
  }

  public static final class InstanceHolder {
    public static final UploadServiceExecutor_Factory INSTANCE = new UploadServiceExecutor_Factory();
  }
}
