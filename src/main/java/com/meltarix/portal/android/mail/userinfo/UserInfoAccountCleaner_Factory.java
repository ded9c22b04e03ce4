/*
 * Dagger factory that builds a UserInfoAccountCleaner from the UserInfoRepository supplied by the
 * injected provider.
 */
package com.meltarix.portal.android.mail.userinfo;

import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoAccountCleaner_Factory implements Factory<UserInfoAccountCleaner> {
    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public UserInfoAccountCleaner_Factory(Provider<UserInfoRepository> provider) {
        this.userInfoRepositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public UserInfoAccountCleaner get() {
        // The repository is resolved on each get call, not at construction. The provider's scoping
        // therefore decides whether cleaners share one repository.
        return new UserInfoAccountCleaner(this.userInfoRepositoryProvider.get());
    }
}
