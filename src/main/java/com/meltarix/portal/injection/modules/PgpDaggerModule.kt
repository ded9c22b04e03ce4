package com.meltarix.portal.injection.modules

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import dagger.Module
import dagger.Provides

/**
 * Binds the PGP communicator provider that the PGP screens, the remote status updater and the PGP
 * worker helper share.
 */
@Module
class PgpDaggerModule {

    @Provides
    fun providePgpCommunicatorProvider(): PgpCommunicatorProvider = MailPgpCommunicatorProvider()
}
