/*
 * Builds the Room database that backs the operation store, using the injected Context and the
 * queue name from the module's configuration.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OperationQueueInjectionModule_ProvideOperationStoreDatabaseFactory implements Factory<OperationStoreDatabase>
{
  public final OperationQueueInjectionModule module;

  public final Provider<Context> contextProvider;

  public OperationQueueInjectionModule_ProvideOperationStoreDatabaseFactory(
      OperationQueueInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call runs databaseBuilder and build again, which yields a separate database object. For
   * example, a queueName of sync gives the file sync.db, and queues with different names get
   * different files.
   */
  @Override
  public OperationStoreDatabase get() {
    // database file is named after the configured queue
    return Room.databaseBuilder(contextProvider.get(), OperationStoreDatabase.class,
        module.operationQueueConfiguration.queueName.concat(".db")).build();
  }
}
