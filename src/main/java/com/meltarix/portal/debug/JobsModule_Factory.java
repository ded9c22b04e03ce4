/*
 * Builds JobsModule instances for Dagger's Factory interface from four providers: a Context, an
 * RxCommandExecutor, a CocosCommandProvider and an AccountManager. The providers are stored at
 * construction, either directly or through the static create method. Each time get() runs, it
 * resolves all four and hands them to newInstance, which calls the JobsModule constructor. The
 * scope annotation carries no scope, so nothing here caches the result and each get() yields a new
 * module.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobsModule_Factory implements Factory<JobsModule> {
  private final Provider<Context> contextProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<CocosCommandProvider> cocosCommandProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public JobsModule_Factory(Provider<Context> contextProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.cocosCommandProvider = cocosCommandProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public JobsModule get() {
    // Providers are queried in constructor-parameter order on every call, and no value from an
    // earlier call is reused here.
    return newInstance(contextProvider.get(), rxCommandExecutorProvider.get(), cocosCommandProvider.get(), accountManagerProvider.get());
  }

  public static JobsModule_Factory create(Provider<Context> contextProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new JobsModule_Factory(contextProvider, rxCommandExecutorProvider, cocosCommandProvider, accountManagerProvider);
  }

  public static JobsModule newInstance(Context context, RxCommandExecutor rxCommandExecutor,
      CocosCommandProvider cocosCommandProvider, AccountManager accountManager) {
    return new JobsModule(context, rxCommandExecutor, cocosCommandProvider, accountManager);
  }
}
