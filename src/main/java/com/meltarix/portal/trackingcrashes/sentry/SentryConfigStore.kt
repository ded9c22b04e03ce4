/*
 * Keeps crash tracking settings in a Preferences DataStore and serves them as a stream of
 * CrashTrackingConfig. saveSentryConfig copies a remote config into one key per field, and
 * setCrashTrackingAllowedByUser stores the user's consent under a separate key. configFlow turns
 * every DataStore snapshot back into a full config, reading each key with defaultConfig's value as
 * the fallback. The two writers touch disjoint keys, so saving a remote config leaves the user's
 * choice as it was. The tracking type is stored as a raw string and only parsed on read.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.datastorage.getOrDefault
import com.meltarix.portal.trackingcrashes.CrashTrackingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.meltarix.portal.android.remoteconfig.models.CrashTrackingConfig as RemoteCrashTrackingConfig

/**
 * Declared at top level so every SentryConfigStore instance works on the same single DataStore
 * file.
 */
private val Context.crashTrackingStore: DataStore<Preferences> by preferencesDataStore(
    name = "CrashTrackingSettings"
)

/**
 * Best-effort parse of a stored crash tracking type string into [CrashTrackingType].
 *
 * Invalid or unknown values fall back to [CrashTrackingType.NONE].
 */
internal fun String.crashTrackingTypeOrNone(): CrashTrackingType =
    CrashTrackingType
        .entries
        .firstOrNull { it.name.equals(this, ignoreCase = true) }
        ?: CrashTrackingType.NONE

/**
 * Callers that only read depend on SentryConfigProvider; the two suspend writers are reachable
 * only through this concrete class.
 */
class SentryConfigStore(context: Context) :
    SentryConfigProvider {
    private val dataStore = context.crashTrackingStore
    /**
     * Fallback values for keys never written yet: consent starts as allowed, and every other field
     * comes from a default-constructed RemoteCrashTrackingConfig, whose tracking type string is
     * parsed so an unknown value becomes NONE.
     */
    private val defaultConfig = CrashTrackingConfig(
        isCrashTrackingAllowedByUser = true,
        handledCrashTrackingEnabled =
            RemoteCrashTrackingConfig().reportHandledCrashesEnabled,
        crashTrackingType =
            RemoteCrashTrackingConfig()
                .crashTrackingType
                .crashTrackingTypeOrNone(),
        sentryDsn = RemoteCrashTrackingConfig().sentryDsn,
        sampling = RemoteCrashTrackingConfig().let {
            Sampling(
                error = it.sampleRate,
                profile = it.profilesSampleRate
            )
        },
        breadcrumbs = RemoteCrashTrackingConfig().let {
            Breadcrumbs(
                activityLifecycle = it.isEnableActivityLifecycleBreadcrumbs,
                appLifecycle = it.isEnableAppLifecycleBreadcrumbs,
                systemEvent = it.isEnableSystemEventBreadcrumbs,
                userInteraction = it.isEnableUserInteractionBreadcrumbs,
                appComponent = it.isEnableAppComponentBreadcrumbs
            )
        }
    )

    /**
     * Emits a freshly built config each time the DataStore contents change, starting with the
     * current contents.
     */
    override fun configFlow(): Flow<CrashTrackingConfig> =
        dataStore.data.map { preferences ->
            // Default to ALLOWED when the flag was not set yet
            // (no value stored or explicit 1).
            val isAllowed = preferences[CRASH_TRACKING_ALLOWED] != 0

            // Before the first saveSentryConfig, this and every following read return
            // defaultConfig's values.
            val sentryDSN = preferences.getOrDefault(
                key = SENTRY_DSN,
                defaultValue = defaultConfig.sentryDsn
            )

            // Parsing happens after the fallback, so a stored string that matches no entry, such
            // as "xyz", yields NONE rather than the default type.
            val crashTrackingType = preferences.getOrDefault<String>(
                key = CRASH_TRACKING_TYPE,
                defaultValue = defaultConfig.crashTrackingType.name
            ).crashTrackingTypeOrNone()

            val handledCrashTracking = preferences.getOrDefault(
                key = REPORT_HANDLED_CRASHES_ENABLED,
                defaultValue = defaultConfig.handledCrashTrackingEnabled
            )

            // Rates are passed through as stored, with no range check here.
            val sampling = Sampling(
                error = preferences.getOrDefault(
                    key = SAMPLE_RATE,
                    defaultValue = defaultConfig.sampling.error
                ),
                profile = preferences.getOrDefault(
                    key = PROFILES_SAMPLE_RATE,
                    defaultValue = defaultConfig.sampling.profile
                )
            )

            // Each breadcrumb flag falls back on its own, so a missing key affects only that flag.
            val breadcrumbs = Breadcrumbs(
                activityLifecycle = preferences.getOrDefault(
                    key = IS_ENABLE_ACTIVITY_LIFECYCLE_BREADCRUMBS,
                    defaultValue = defaultConfig.breadcrumbs.activityLifecycle
                ),
                appLifecycle = preferences.getOrDefault(
                    key = IS_ENABLE_APP_LIFECYCLE_BREADCRUMBS,
                    defaultValue = defaultConfig.breadcrumbs.appLifecycle
                ),
                systemEvent = preferences.getOrDefault(
                    key = IS_ENABLE_SYSTEM_EVENT_BREADCRUMBS,
                    defaultValue = defaultConfig.breadcrumbs.systemEvent
                ),
                userInteraction = preferences.getOrDefault(
                    key = IS_ENABLE_USER_INTERACTION_BREADCRUMBS,
                    defaultValue = defaultConfig.breadcrumbs.userInteraction
                ),
                appComponent = preferences.getOrDefault(
                    key = IS_ENABLE_APP_COMPONENT_BREADCRUMBS,
                    defaultValue = defaultConfig.breadcrumbs.appComponent
                ),
            )

            // Consent is kept beside the remote fields rather than folded into them; deciding
            // whether tracking runs is left to the consumer.
            CrashTrackingConfig(
                isCrashTrackingAllowedByUser = isAllowed,
                handledCrashTrackingEnabled = handledCrashTracking,
                crashTrackingType = crashTrackingType,
                sentryDsn = sentryDSN,
                sampling = sampling,
                breadcrumbs = breadcrumbs
            )
        }

    /**
     * All fields are written inside one edit transaction, so configFlow collectors see a single
     * emission carrying every new value rather than a mix of old and new.
     */
    internal suspend fun saveSentryConfig(config: RemoteCrashTrackingConfig) {
        dataStore.edit { mutablePreferences ->
            mutablePreferences[CRASH_TRACKING_TYPE] = config.crashTrackingType
            mutablePreferences[REPORT_HANDLED_CRASHES_ENABLED] =
                config.reportHandledCrashesEnabled
            mutablePreferences[SENTRY_DSN] = config.sentryDsn
            mutablePreferences[SAMPLE_RATE] = config.sampleRate
            mutablePreferences[PROFILES_SAMPLE_RATE] = config.profilesSampleRate

            mutablePreferences[IS_ENABLE_ACTIVITY_LIFECYCLE_BREADCRUMBS] =
                config.isEnableActivityLifecycleBreadcrumbs
            mutablePreferences[IS_ENABLE_APP_LIFECYCLE_BREADCRUMBS] =
                config.isEnableAppLifecycleBreadcrumbs
            mutablePreferences[IS_ENABLE_SYSTEM_EVENT_BREADCRUMBS] =
                config.isEnableSystemEventBreadcrumbs
            mutablePreferences[IS_ENABLE_APP_COMPONENT_BREADCRUMBS] =
                config.isEnableAppComponentBreadcrumbs
            mutablePreferences[IS_ENABLE_USER_INTERACTION_BREADCRUMBS] =
                config.isEnableUserInteractionBreadcrumbs
        }
    }

    /**
     * Suspends until the write is persisted, after which configFlow emits the updated consent.
     */
    suspend fun setCrashTrackingAllowedByUser(isAllowed: Boolean) {
        dataStore.edit {
            // configFlow treats an absent value or anything other than 0 as allowed, so only
            // storing 0 disables tracking.
            it[CRASH_TRACKING_ALLOWED] = if (isAllowed) 1 else 0
        }
    }

    private companion object {
        /**
         * An Int rather than a Boolean, so "never set" (null) and an explicit 1 both read as
         * allowed.
         */
        val CRASH_TRACKING_ALLOWED = intPreferencesKey("crash_tracking_allowed")
        /**
         * These key name strings are what is on disk, so renaming one orphans the value already
         * stored under it and reverts that field to its default.
         */
        val SENTRY_DSN = stringPreferencesKey("sentryDsn")
        val CRASH_TRACKING_TYPE = stringPreferencesKey("crashTrackingType")
        val REPORT_HANDLED_CRASHES_ENABLED = booleanPreferencesKey("reportHandledCrashesEnabled")
        val SAMPLE_RATE = doublePreferencesKey("sampleRate")
        val PROFILES_SAMPLE_RATE = doublePreferencesKey("profilesSampleRate")
        val IS_ENABLE_ACTIVITY_LIFECYCLE_BREADCRUMBS =
            booleanPreferencesKey("isEnableActivityLifecycleBreadcrumbs")
        val IS_ENABLE_APP_LIFECYCLE_BREADCRUMBS =
            booleanPreferencesKey("isEnableAppLifecycleBreadcrumbs")
        val IS_ENABLE_SYSTEM_EVENT_BREADCRUMBS =
            booleanPreferencesKey("isEnableSystemEventBreadcrumbs")
        val IS_ENABLE_APP_COMPONENT_BREADCRUMBS =
            booleanPreferencesKey("isEnableAppComponentBreadcrumbs")
        val IS_ENABLE_USER_INTERACTION_BREADCRUMBS =
            booleanPreferencesKey("isEnableUserInteractionBreadcrumbs")
    }
}
