/*
 * Supplies PersistentCommandEnqueuer instances to Dagger injection. The factory keeps one Provider
 * per constructor argument and resolves them only in get(), so the dependencies are looked up when
 * an enqueuer is requested, not when the factory is built. create() and the constructor both yield
 * a factory. newInstance() is the one place the constructor is called, and it passes the arguments
 * in the constructor's order: preferences, command executor, operation enqueuer.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistentCommandEnqueuer_Factory implements Factory<PersistentCommandEnqueuer> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<RxCommandExecutor> commandExecutorProvider;
  private final Provider<OperationEnqueuer> operationEnqueuerProvider;

  public PersistentCommandEnqueuer_Factory(Provider<Preferences> preferencesProvider, Provider<RxCommandExecutor> commandExecutorProvider, Provider<OperationEnqueuer> operationEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.commandExecutorProvider = commandExecutorProvider;
    this.operationEnqueuerProvider = operationEnqueuerProvider;
  }

  @Override
  public PersistentCommandEnqueuer get() {
    // Every call asks each Provider again and constructs a new enqueuer, because this factory
    // caches nothing itself.
    return newInstance(preferencesProvider.get(), commandExecutorProvider.get(), operationEnqueuerProvider.get());
  }

  public static PersistentCommandEnqueuer_Factory create(Provider<Preferences> preferencesProvider, Provider<RxCommandExecutor> commandExecutorProvider, Provider<OperationEnqueuer> operationEnqueuerProvider) {
    return new PersistentCommandEnqueuer_Factory(preferencesProvider, commandExecutorProvider, operationEnqueuerProvider);
  }

  public static PersistentCommandEnqueuer newInstance(Preferences preferences, RxCommandExecutor commandExecutor, OperationEnqueuer operationEnqueuer) {
    return new PersistentCommandEnqueuer(preferences, commandExecutor, operationEnqueuer);
  }
}
