/*
 * Hands out AndroidKeystoreTokenMigrationCallback objects through Dagger's Factory interface. The
 * factory has no state, so create returns one shared factory, while get and newInstance each call
 * the no-argument constructor.
 */
package com.meltarix.portal.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This scope is metadata only. get itself never caches and builds a new callback on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidKeystoreTokenMigrationCallback_Factory implements Factory<AndroidKeystoreTokenMigrationCallback> {
  @Override
  public AndroidKeystoreTokenMigrationCallback get() {
    return newInstance();
  }

  public static AndroidKeystoreTokenMigrationCallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidKeystoreTokenMigrationCallback newInstance() {
    return new AndroidKeystoreTokenMigrationCallback();
  }

  // The JVM creates the shared factory lazily and thread-safely when create first touches this
  // holder.
  private static final class InstanceHolder {
    private static final AndroidKeystoreTokenMigrationCallback_Factory INSTANCE = new AndroidKeystoreTokenMigrationCallback_Factory();
  }
}
