package com.meltarix.portal.injection.modules

import com.meltarix.portal.MailApplication

import dagger.Module

/**
 * Dagger module that provides all objects that live as long as the application itself.
 */
@Module
class ApplicationModule(val mailApplication: MailApplication)
