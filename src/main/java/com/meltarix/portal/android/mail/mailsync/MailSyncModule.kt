/*
 * Holds the injection component; reading it before assignment throws.
 */
package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionComponent

internal object MailSyncModule {

    lateinit var component: MailSyncInjectionComponent
}
