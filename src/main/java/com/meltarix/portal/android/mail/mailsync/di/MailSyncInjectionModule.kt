/*
 * Holds the dependencies that mail sync is built from: context, module adapter, tracker, mail
 * database, HTTP client and a network communicator provider that may be null, each exposed as a
 * plain Java field.
 */
package com.meltarix.portal.android.mail.mailsync.di

import android.content.Context

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import okhttp3.OkHttpClient

class MailSyncInjectionModule(
    @JvmField val context: Context,
    @JvmField val moduleAdapter: MailSyncModuleAdapter,
    @JvmField val tracker: Tracker,
    @JvmField val mailDatabase: MailDatabase,
    @JvmField val okHttpClient: OkHttpClient,
    @JvmField val networkCommunicatorProvider: NetworkCommunicatorProvider?
)
