/*
 * Returns the user info repository implementation from the user info component on each get.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.userinfo.UserInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoDaggerModule_ProvideUserInfoRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    // A null repository raises NullPointerException.
    return Preconditions.checkNotNullFromProvides((UserInfoModule.getComponent().userInfoRepositoryImplProvider.get()));
  }
}
