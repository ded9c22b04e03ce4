/*
 * Dagger factory that builds AutoUploadUiStateIconSetter with its no-argument constructor: get()
 * and newInstance() both return a new object on each call, while create() always returns the one
 * shared factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadUiStateIconSetter_Factory implements Factory<AutoUploadUiStateIconSetter> {
  @Override
  public AutoUploadUiStateIconSetter get() {
    return newInstance();
  }

  public static AutoUploadUiStateIconSetter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoUploadUiStateIconSetter newInstance() {
    return new AutoUploadUiStateIconSetter();
  }

  /**
   * The holder class loads on the first create() call, so the JVM builds INSTANCE lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final AutoUploadUiStateIconSetter_Factory INSTANCE = new AutoUploadUiStateIconSetter_Factory();
  }
}
