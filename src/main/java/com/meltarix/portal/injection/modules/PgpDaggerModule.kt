package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Binds the PGP communicator provider that the PGP screens, the remote status updater and the PGP
 * worker helper share.
 */
@Module
class PgpDaggerModule
