/*
 * Builds LoginActivityViewModelFactory objects on demand from five dependency providers. The
 * constructor or create stores the providers. Each get call pulls one value from every provider,
 * in parameter order, and passes them to newInstance, which calls the
 * LoginActivityViewModelFactory constructor. newInstance can also be called directly with ready
 * values, skipping the providers.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper;
import com.meltarix.portal.android.mail.login.utils.AccountCleanupHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginActivityViewModelFactory_Factory implements Factory<LoginActivityViewModelFactory> {
  /**
   * Held as providers so that each get call resolves its own set of arguments instead of reusing
   * values captured at construction.
   */
  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<AccountCleanupHelper> accountCleanupHelperProvider;

  private final Provider<InstallReferrerHelper> installReferrerHelperProvider;

  public LoginActivityViewModelFactory_Factory(Provider<ReachTracker> reachTrackerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountCleanupHelper> accountCleanupHelperProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    this.reachTrackerProvider = reachTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.accountCleanupHelperProvider = accountCleanupHelperProvider;
    this.installReferrerHelperProvider = installReferrerHelperProvider;
  }

  /**
   * Returns a new LoginActivityViewModelFactory on every call, because nothing here caches the
   * result. The five providers are queried left to right, so an exception from one leaves the
   * later ones unqueried and no instance is built.
   */
  @Override
  public LoginActivityViewModelFactory get() {
    return newInstance(reachTrackerProvider.get(), accountManagerProvider.get(), loginModuleAdapterProvider.get(), accountCleanupHelperProvider.get(), installReferrerHelperProvider.get());
  }

  /**
   * Same as the constructor: it stores the providers without calling any of them, so a null
   * provider fails only when get runs.
   */
  public static LoginActivityViewModelFactory_Factory create(
      Provider<ReachTracker> reachTrackerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountCleanupHelper> accountCleanupHelperProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    return new LoginActivityViewModelFactory_Factory(reachTrackerProvider, accountManagerProvider, loginModuleAdapterProvider, accountCleanupHelperProvider, installReferrerHelperProvider);
  }

  /**
   * Values are passed positionally, so this parameter order must match the
   * LoginActivityViewModelFactory constructor.
   */
  public static LoginActivityViewModelFactory newInstance(ReachTracker reachTracker,
      AccountManager accountManager, LoginModuleAdapter loginModuleAdapter,
      AccountCleanupHelper accountCleanupHelper, InstallReferrerHelper installReferrerHelper) {
    return new LoginActivityViewModelFactory(reachTracker, accountManager, loginModuleAdapter, accountCleanupHelper, installReferrerHelper);
  }
}
