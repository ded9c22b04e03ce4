package com.meltarix.portal.android.mail.emig

import android.content.SharedPreferences

import com.meltarix.portal.android.mail.emig.network.DomainFetcher
import com.meltarix.portal.android.mail.emig.room.DomainDao
import com.meltarix.portal.android.mail.emig.room.TrustedDomain

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The trusted mail domains: downloaded at most once a day, kept in the database, asked by the
 * recipient field.
 */
class DomainRepo(
    private val sharedPreferences: SharedPreferences,
    private val domainFetcher: DomainFetcher,
    private val domainDao: DomainDao,
) {
    /**
     * Whether recipients of other domains than the sender's get marked in the suggestions.
     */
    @Volatile
    var hasDifferentDomainThanSender: Boolean = false

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Starts a download of the list in the background when the last one is older than a day.
     */
    fun updateTrustedDomains() {
        val lastUpdate = sharedPreferences.getLong(LAST_UPDATE_KEY, 0L)
        if (System.currentTimeMillis() - lastUpdate < UPDATE_INTERVAL_MS) {
            return
        }
        executor.execute {
            val domains = domainFetcher.fetchTrustedDomains() ?: return@execute
            domainDao.replaceAll(domains.distinct().map { TrustedDomain(it) })
            sharedPreferences.edit().putLong(LAST_UPDATE_KEY, System.currentTimeMillis()).apply()
            Timber.d("Stored %d trusted domains", domains.size)
        }
    }

    companion object {
        private const val LAST_UPDATE_KEY = "lastTrustedDomainsUpdate"
        private val UPDATE_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)
    }
}
