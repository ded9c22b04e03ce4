/*
 * Produces UndoSendConfigBlock instances from an UndoSendDataStorage. It is the only config block
 * factory here with no Lazy dependency, so get resolves the storage from its provider before the
 * block's constructor runs.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UndoSendConfigBlock_Factory implements Factory<UndoSendConfigBlock> {
  private final Provider<UndoSendDataStorage> undoSendDataStorageProvider;

  public UndoSendConfigBlock_Factory(Provider<UndoSendDataStorage> undoSendDataStorageProvider) {
    this.undoSendDataStorageProvider = undoSendDataStorageProvider;
  }

  @Override
  public UndoSendConfigBlock get() {
    // Any failure in creating the storage therefore happens inside this get call rather than later
    // in the block.
    return newInstance(undoSendDataStorageProvider.get());
  }

  public static UndoSendConfigBlock_Factory create(
      Provider<UndoSendDataStorage> undoSendDataStorageProvider) {
    return new UndoSendConfigBlock_Factory(undoSendDataStorageProvider);
  }

  public static UndoSendConfigBlock newInstance(UndoSendDataStorage undoSendDataStorage) {
    return new UndoSendConfigBlock(undoSendDataStorage);
  }
}
