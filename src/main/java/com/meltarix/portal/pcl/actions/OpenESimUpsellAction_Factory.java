/*
 * Builds OpenESimUpsellAction objects under Dagger's Factory contract from four providers: an eSIM
 * repository, a crash manager, an account manager and a coroutine scope. The constructor and
 * create only store the providers, and nothing is resolved until get() runs. get() asks each
 * provider for a value and hands the four values to newInstance, which calls the action's
 * constructor.
 */
package com.meltarix.portal.pcl.actions;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenESimUpsellAction_Factory implements Factory<OpenESimUpsellAction> {
  private final Provider<ESimRepository> esimRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public OpenESimUpsellAction_Factory(Provider<ESimRepository> esimRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<CoroutineScope> scopeProvider) {
    this.esimRepositoryProvider = esimRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OpenESimUpsellAction get() {
    // Each call resolves the four providers afresh, in the order repository, crash manager,
    // account manager, scope, and returns a new action. Whether those dependencies are shared
    // between actions depends only on the providers passed in.
    return newInstance(esimRepositoryProvider.get(), crashManagerProvider.get(), accountManagerProvider.get(), scopeProvider.get());
  }

  public static OpenESimUpsellAction_Factory create(Provider<ESimRepository> esimRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<CoroutineScope> scopeProvider) {
    return new OpenESimUpsellAction_Factory(esimRepositoryProvider, crashManagerProvider, accountManagerProvider, scopeProvider);
  }

  /**
   * Constructs the action directly from already-resolved values, so code that already holds the
   * dependencies can build one without any providers.
   */
  public static OpenESimUpsellAction newInstance(ESimRepository esimRepository,
      CrashManager crashManager, AccountManager accountManager, CoroutineScope scope) {
    return new OpenESimUpsellAction(esimRepository, crashManager, accountManager, scope);
  }
}
