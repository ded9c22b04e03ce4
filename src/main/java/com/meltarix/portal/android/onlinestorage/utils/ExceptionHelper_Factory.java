/*
 * Produces ExceptionHelper objects wired with a CloudSnackbar, the account manager and the
 * HostApi. The factory holds three Providers. get() resolves them in that order and forwards the
 * values to newInstance, which calls the ExceptionHelper constructor. Nothing is cached, so two
 * get() calls give two separate helpers.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExceptionHelper_Factory implements Factory<ExceptionHelper> {
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  public ExceptionHelper_Factory(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public ExceptionHelper get() {
    // If a later Provider throws, the values already fetched from earlier ones are dropped and no
    // helper is built.
    return newInstance(cloudSnackbarProvider.get(), onlineStorageAccountManagerProvider.get(), hostApiProvider.get());
  }

  public static ExceptionHelper_Factory create(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExceptionHelper_Factory(cloudSnackbarProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  public static ExceptionHelper newInstance(CloudSnackbar cloudSnackbar,
      OnlineStorageAccountManager onlineStorageAccountManager, HostApi hostApi) {
    // The parameter order mirrors the ExceptionHelper constructor. Changing it requires matching
    // changes here and in the get() call.
    return new ExceptionHelper(cloudSnackbar, onlineStorageAccountManager, hostApi);
  }
}
