/*
 * Holds the adapter and injection component as lateinit globals; reading either before assignment
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.mailview

import com.meltarix.portal.mailview.di.DaggerMailViewInjectionComponent

object MailViewModule {

    lateinit var moduleAdapter: MailViewModuleAdapter

    lateinit var component: DaggerMailViewInjectionComponent.MailViewInjectionComponentImpl
}
