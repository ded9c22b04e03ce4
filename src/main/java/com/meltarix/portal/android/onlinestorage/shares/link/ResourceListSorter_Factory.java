/*
 * Supplies ResourceListSorter objects for Dagger, with no dependencies. One shared factory object,
 * kept in a holder class, hands out a brand new sorter on every get() call.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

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
public final class ResourceListSorter_Factory implements Factory<ResourceListSorter> {
  @Override
  public ResourceListSorter get() {
    return newInstance();
  }

  public static ResourceListSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceListSorter newInstance() {
    return new ResourceListSorter();
  }

  // The JVM initialises this nested class once, on first access from create(), so the single
  // factory object is built lazily.
  private static final class InstanceHolder {
    private static final ResourceListSorter_Factory INSTANCE = new ResourceListSorter_Factory();
  }
}
