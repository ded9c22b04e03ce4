/*
 * Supplies OnlineStorageIntentResolver, which takes no dependencies, through one shared factory
 * instance whose get builds a new resolver on each call.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope is only recorded here; get itself does not cache and constructs a fresh
 * resolver every time.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnlineStorageIntentResolver_Factory implements Factory<OnlineStorageIntentResolver> {
  @Override
  public OnlineStorageIntentResolver get() {
    return newInstance();
  }

  public static OnlineStorageIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlineStorageIntentResolver newInstance() {
    return new OnlineStorageIntentResolver();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE. JVM
   * class initialization makes that creation happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final OnlineStorageIntentResolver_Factory INSTANCE = new OnlineStorageIntentResolver_Factory();
  }
}
