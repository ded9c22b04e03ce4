/*
 * Dagger factory that supplies the background CoroutineDispatcher by delegating to the component's
 * IO dispatcher provider.
 */
package com.meltarix.portal.android.mail.userinfo.di;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserInfoDIModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The dispatcher is only resolved inside get, so creating the factory does not create a
   * dispatcher.
   */
  public final DaggerUserInfoInjectionComponent.UserInfoInjectionComponentImpl.IoDispatcherProvider dispatcherProvider;

  public UserInfoDIModule_ProvideBackgroundDispatcherFactory(UserInfoDIModule instance,
      DaggerUserInfoInjectionComponent.UserInfoInjectionComponentImpl.IoDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    // The result is cast through CoroutineContext to CoroutineDispatcher. A provider returning any
    // other context type would throw ClassCastException here.
    return (CoroutineDispatcher) (CoroutineContext) dispatcherProvider.get();
  }
}
