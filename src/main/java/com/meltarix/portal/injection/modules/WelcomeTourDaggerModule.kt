/*
 * Declares an empty Dagger module with no provider methods or state.
 */
package com.meltarix.portal.injection.modules

import dagger.Module

@Module
class WelcomeTourDaggerModule
