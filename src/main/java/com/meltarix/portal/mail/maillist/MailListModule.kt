/*
 * Holds the shared lateinit component; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.mail.maillist.di.DaggerMailListInjectionComponent

object MailListModule {
    lateinit var mailListInjectionComponent: DaggerMailListInjectionComponent.MailListInjectionComponentImpl
}
