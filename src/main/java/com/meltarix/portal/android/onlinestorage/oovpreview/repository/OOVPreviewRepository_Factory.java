/*
 * Supplies OOVPreviewRepository instances for Dagger, building each one from the communicator
 * provider, the IO dispatcher provider and a freshly constructed FileUtilsWrapper.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.repository;

import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OOVPreviewRepository_Factory implements Factory<OOVPreviewRepository> {
  public final Provider<OOVPreviewCommunicator> oovPreviewCommunicatorProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OOVPreviewRepository_Factory(
      Provider<OOVPreviewCommunicator> oovPreviewCommunicatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.oovPreviewCommunicatorProvider = oovPreviewCommunicatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OOVPreviewRepository get() {
    // FileUtilsWrapper is made here rather than injected, so each repository gets a new one and it
    // cannot be replaced through a provider; the dispatcher is widened to CoroutineContext.
    return new OOVPreviewRepository(new FileUtilsWrapper(), oovPreviewCommunicatorProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
