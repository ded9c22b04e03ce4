/*
 * Supplies FirebaseHelper objects, which need no dependencies; create hands out one shared
 * factory, but each get still returns a new FirebaseHelper.
 */
package com.meltarix.portal.gradlemoduleadapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseHelper_Factory implements Factory<FirebaseHelper> {
  @Override
  public FirebaseHelper get() {
    return newInstance();
  }

  public static FirebaseHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseHelper newInstance() {
    return new FirebaseHelper();
  }

  /**
   * INSTANCE is built only when create first touches this holder, and class initialization
   * guarantees it is built once across threads.
   */
  private static final class InstanceHolder {
    private static final FirebaseHelper_Factory INSTANCE = new FirebaseHelper_Factory();
  }
}
