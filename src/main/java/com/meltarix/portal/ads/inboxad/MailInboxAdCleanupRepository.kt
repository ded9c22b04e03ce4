package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider

/**
 * Removes the mail app's copies of inbox ads, through the ad module's dependency provider.
 */
class MailInboxAdCleanupRepository(val adDependencyProvider: AdDependencyProvider)
