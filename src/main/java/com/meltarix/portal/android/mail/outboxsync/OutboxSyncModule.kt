/*
 * Process-wide holder for the injection component; reading it before assignment throws.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent

object OutboxSyncModule {

    lateinit var component: OutboxSyncInjectionComponent
}
