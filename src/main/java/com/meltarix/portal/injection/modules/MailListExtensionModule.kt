/*
 * Dagger module without bindings; ComponentProvider still passes in an instance.
 */
package com.meltarix.portal.injection.modules

import dagger.Module

@Module
class MailListExtensionModule
