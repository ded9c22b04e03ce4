package com.meltarix.portal.rebranding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The mail app's rebranding feature configuration, as the remote rebranding config sets it. The
 * welcome tour reads it to choose its rebranded screens.
 */
class RebrandingFeatureConfigDataStore(
    appContext: Context,
    dataStore: DataStore<Preferences>,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    buildInfoProvider: BuildInfoProvider,
) : WelcomeTourRebrandingFeatureProvider {

    override fun isEnabled(): Flow<Boolean> =
        remoteConfigsRepository.getAppConfigFlow(RebrandingConfig::class).map { it.isRebrandingEnabled }
}
