package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider

/**
 * Reports what happened to the mail app's inbox ads during an update, through the ad module's
 * dependency provider.
 */
class MailInboxAdUpdateEventReporter(val adDependencyProvider: AdDependencyProvider)
