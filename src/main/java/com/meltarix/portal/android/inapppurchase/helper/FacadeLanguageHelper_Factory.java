/*
 * Hands out FacadeLanguageHelper for injection by returning the single
 * FacadeLanguageHelper.INSTANCE instead of building one, so every get() yields the same object.
 */
package com.meltarix.portal.android.inapppurchase.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacadeLanguageHelper_Factory implements Factory<FacadeLanguageHelper> {
  @Override
  public FacadeLanguageHelper get() {
    return newInstance();
  }

  public static FacadeLanguageHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacadeLanguageHelper newInstance() {
    return FacadeLanguageHelper.INSTANCE;
  }

  /**
   * The stateless factory is created only when create() first touches this holder, and every later
   * call reuses it.
   */
  private static final class InstanceHolder {
    private static final FacadeLanguageHelper_Factory INSTANCE = new FacadeLanguageHelper_Factory();
  }
}
