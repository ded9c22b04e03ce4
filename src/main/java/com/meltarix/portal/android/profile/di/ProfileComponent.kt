package com.meltarix.portal.android.profile.di

import com.meltarix.portal.android.profile.ui.ProfileViewModel

/**
 * The profile screen's graph: its only input is the account UUID the screen shows.
 */
interface ProfileComponent {

    @dagger.Module
    class Module {
        @dagger.Provides
        internal fun provideParams(accountUuid: String): ProfileViewModel.Params = ProfileViewModel.Params(accountUuid)
    }
}
