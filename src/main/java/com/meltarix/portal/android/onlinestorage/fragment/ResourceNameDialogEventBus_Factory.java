/*
 * Dagger factory whose get creates a new ResourceNameDialogEventBus on every call; InstanceHolder
 * keeps one shared factory, created when that holder class is first used.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

public final class ResourceNameDialogEventBus_Factory implements Factory<ResourceNameDialogEventBus> {
  @Override
  public ResourceNameDialogEventBus get() {
    return new ResourceNameDialogEventBus();
  }

  public static final class InstanceHolder {
    public static final ResourceNameDialogEventBus_Factory INSTANCE = new ResourceNameDialogEventBus_Factory();
  }
}
