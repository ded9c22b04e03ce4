/*
 * Supplies FolderContentStateMachine objects through a no-argument Factory: create() returns one
 * lazily built shared factory, while get() and newInstance() construct a new state machine on
 * every call.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderContentStateMachine_Factory implements Factory<FolderContentStateMachine> {
  @Override
  public FolderContentStateMachine get() {
    return newInstance();
  }

  public static FolderContentStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderContentStateMachine newInstance() {
    return new FolderContentStateMachine();
  }

  private static final class InstanceHolder {
    private static final FolderContentStateMachine_Factory INSTANCE = new FolderContentStateMachine_Factory();
  }
}
