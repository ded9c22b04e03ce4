/*
 * Returns the user info lifecycle observer held by the user info component's provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.userinfo.UserInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoDaggerModule_ProvideUserInfoLifecycleObserverFactory implements Factory {
  @Override
  public final Object get() {
    // Throws NullPointerException when that provider yields null.
    return Preconditions.checkNotNullFromProvides((UserInfoModule.getComponent().userInfoAppLifecycleObserverProvider.get()));
  }
}
