/*
 * Dagger factory for MailPgpModulePlugin, whose only dependency is an RxCommandExecutor. get
 * resolves the stored Provider and passes the executor to newInstance, while create just wraps a
 * Provider without resolving it.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailPgpModulePlugin_Factory implements Factory<MailPgpModulePlugin> {
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public MailPgpModulePlugin_Factory(Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public MailPgpModulePlugin get() {
    // Each call resolves the Provider anew and constructs a fresh plugin.
    return newInstance(rxCommandExecutorProvider.get());
  }

  public static MailPgpModulePlugin_Factory create(
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new MailPgpModulePlugin_Factory(rxCommandExecutorProvider);
  }

  public static MailPgpModulePlugin newInstance(RxCommandExecutor rxCommandExecutor) {
    return new MailPgpModulePlugin(rxCommandExecutor);
  }
}
