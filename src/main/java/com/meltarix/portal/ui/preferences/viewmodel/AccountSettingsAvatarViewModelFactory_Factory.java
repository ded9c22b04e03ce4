/*
 * Dagger factory that builds an AccountSettingsAvatarViewModelFactory from five injected
 * providers. The constructor only stores the providers. Each get() call asks every provider for
 * its current value and passes the values in constructor order, so every call yields a new
 * instance.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCameraHelperFactory;
import com.meltarix.portal.ui.preferences.CameraHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingsAvatarViewModelFactory_Factory implements Factory<AccountSettingsAvatarViewModelFactory> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<CloudPlugin> cloudPluginProvider;

  public final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  public final Provider<CameraHelper> cameraHelperProvider;

  public AccountSettingsAvatarViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      CloudPluginImpl_Factory cloudPluginProvider,
      ApplicationModule_ProvideAccountAvatarRepositoryFactory accountAvatarRepositoryProvider,
      ApplicationModule_ProvideCameraHelperFactory cameraHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    // CloudPluginImpl_Factory is widened through the raw Provider type into Provider<CloudPlugin>;
    // this unchecked cast compiles because the raw step erases the type argument, and it relies on
    // that factory producing a CloudPlugin.
    this.cloudPluginProvider = (Provider<CloudPlugin>) (Provider) cloudPluginProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.cameraHelperProvider = cameraHelperProvider;
  }

  @Override
  public AccountSettingsAvatarViewModelFactory get() {
    // Argument order must match the AccountSettingsAvatarViewModelFactory constructor; the
    // dependencies are fetched anew on each call and are not cached here.
    return new AccountSettingsAvatarViewModelFactory(trackerProvider.get(), accountManagerProvider.get(), cloudPluginProvider.get(), accountAvatarRepositoryProvider.get(), cameraHelperProvider.get());
  }
}
