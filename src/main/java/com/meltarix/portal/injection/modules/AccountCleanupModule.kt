package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Module bound to one account through the UUID it carries.
 */
@Module
class AccountCleanupModule(val accountUuid: String)
