/*
 * Builds the selected-state repository from the folder manager, preferences and a coroutine
 * dispatcher, plus a supplier for its data store. All four providers are resolved on each get
 * call, but the data store is not opened here. The lambda captures the context and requests the
 * store only when the repository invokes it.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.SelectedStateRepositoryImpl;
import com.meltarix.portal.helper.FolderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideSelectedStateRepositoryFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<FolderManager> folderManagerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ApplicationModule_ProvideSelectedStateRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FolderManager> folderManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.folderManagerProvider = folderManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The context is resolved eagerly although only the data store lambda uses it, so the lambda
    // captures the context that was current when get ran.
    Context context = contextProvider.get();
    FolderManager folderManager = folderManagerProvider.get();
    Preferences preferences = preferencesProvider.get();
    CoroutineDispatcher coroutineDispatcher = coroutineDispatcherProvider.get();
    // The data store is the process-wide one, opened on the context at first use.
    return new SelectedStateRepositoryImpl(folderManager, preferences,
        () -> new SelectedStateDataStoreLazy(context).get(), coroutineDispatcher);
  }
}
