package com.meltarix.portal.android.mail.smadi2.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Wraps one Preferences DataStore holding two separate sets of values per feature, one written
 * from COCOS and one from the debug drawer, and exposes them as Flows.
 */
class Smadi2XDataStoreManager(val appContext: Context) {

    /**
     * Must stay the first property: the Flow properties below are built from it during
     * construction, in declaration order.
     */
    private val dataStore: DataStore<Preferences> = appContext.getDatastore()

    /**
     * SMADI - Debug menu
     * Features set from the Debug menu option, kept apart from what's coming from the
     * COCOS API
     */
    private val debugDrawerSmadi2XIbaFeatureEnabledFlow =
        dataStore.data.debugDrawerSmadi2XIbaFeatureEnabledMapping()

    /**
     * Stored apart from the COCOS value, so a COCOS update never overwrites the debug drawer
     * choice.
     */
    suspend fun setDebugDrawerSmadi2XFeatureEnabled(ibaEnabled: Boolean) {
        dataStore.edit { it.debugDrawerSmadi2XFeatureEnabledUpdate(ibaEnabled) }
    }

    /**
     * SMADI - Cocos menu
     * Features set from the COCOS API, kept apart from the features set by the Debug
     * menu option
     */
    private val cocosSmadi2XIbaFeatureEnabledFlow =
        dataStore.data.cocosSmadi2XIbaFeatureEnabledMapping()

    suspend fun setIsIbaEnabledByCocos(ibaEnabled: Boolean) {
        dataStore.edit { it.isIbaEnabledByCocosUpdate(ibaEnabled) }
    }

    /**
     * Callers that omit isDebug get the release behaviour, where the debug drawer value is ignored
     * even if one is stored.
     */
    fun isSmadi2XFeatureEnabled(isDebug: Boolean = false): Flow<Boolean> =
        if (isDebug) {
            // combine emits only after both sources have emitted once, then again whenever either
            // changes. Either source being true is enough to turn the feature on.
            combine(cocosSmadi2XIbaFeatureEnabledFlow, debugDrawerSmadi2XIbaFeatureEnabledFlow) { isIbaEnabledByCocos, isIbaEnabledByDebugMenu ->
                // In case of debug builds, we also respect if the feature flag is set up in the
                // debug menu.
                isIbaEnabledByCocos || isIbaEnabledByDebugMenu
            }
        } else {
            // The release flavor should only rely on COCOS
            cocosSmadi2XIbaFeatureEnabledFlow
        }

    fun isSmadi2XFeatureFromDebugDrawerEnabled(isDebug: Boolean = false): Flow<Boolean> =
        if (isDebug) {
            debugDrawerSmadi2XIbaFeatureEnabledFlow
        } else {
            // Emits false once and completes, so release callers never see later debug drawer
            // changes.
            flowOf(false)
        }

    suspend fun setIsHTMLBannerEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { it.isHTMLBannerEnabledByCocosUpdate(isEnabled) }
    }

    suspend fun setIsGoogleBannerEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { it.isGoogleBannerEnabledByCocosUpdate(isEnabled) }
    }

    suspend fun setIsCriteoBannerEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { it.isCriteoBannerEnabledByCocosUpdate(isEnabled) }
    }

    /**
     * No debug drawer override exists for UCL; every build reads the same stored value.
     */
    fun isUclFeatureEnabled(): Flow<Boolean> = dataStore.data.uclFeatureEnabledMapping()

    suspend fun setUclFeatureEnabled(isEnabled: Boolean) {
        dataStore.edit { it.uclFeatureEnabledUpdate(isEnabled) }
    }

    /**
     * SMADI - HTML Banner
     * Debug menu features
     */
    private val debugDrawerHTMLBannerFeatureEnabledFLow =
        dataStore.data.debugDrawerHTMLBannerFeatureEnabledMapping()

    suspend fun setDebugDrawerHTMLBannerFeatureEnabled(htmlBannerIsEnabled: Boolean) {
        dataStore.edit { it.debugDrawerHTMLBannerFeatureEnabledUpdate(htmlBannerIsEnabled) }
    }

    fun isHTMLBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerHTMLBannerFeatureEnabledFLow

    fun isGoogleBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerGoogleBannerFeatureEnabledFLow

    fun isCriteoBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerCriteoBannerFeatureEnabledFLow

    suspend fun setDebugDrawerGoogleBannerFeatureEnabled(googleBannerIsEnabled: Boolean) {
        dataStore.edit { it.debugDrawerGoogleBannerFeatureEnabledUpdate(googleBannerIsEnabled) }
    }

    suspend fun setDebugDrawerCriteoBannerFeatureEnabled(criteoBannerIsEnabled: Boolean) {
        dataStore.edit { it.debugDrawerCriteoBannerFeatureEnabledUpdate(criteoBannerIsEnabled) }
    }

    /**
     * Declared after the functions that return it, which is fine because those functions can only
     * run once construction has finished.
     */
    private val debugDrawerGoogleBannerFeatureEnabledFLow =
        dataStore.data.debugDrawerGoogleBannerFeatureEnabledMapping()

    private val debugDrawerCriteoBannerFeatureEnabledFLow =
        dataStore.data.debugDrawerCriteoBannerFeatureEnabledMapping()

    suspend fun setDebugDrawerExcludedAdPlacementFolders(folders: Set<String>) {
        dataStore.edit { it.debugDrawerExcludedAdPlacementFoldersUpdate(folders) }
    }

    suspend fun setCocosExcludedAdPlacementFolders(folders: Set<String>) {
        dataStore.edit { it.cocosExcludedAdPlacementFoldersUpdate(folders) }
    }

    private val debugDrawerExcludedAdPlacementFolders =
        dataStore.data.debugDrawerExcludedAdPlacementFoldersMapping()

    /**
     * HTML BANNER
     * Returns the value coming from the COCOS API
     */
    private val cocosHTMLBannerFeatureEnabledFlow =
        dataStore.data.cocosHTMLBannerFeatureEnabledMapping()

    private val cocosGoogleBannerFeatureEnabledFlow =
        dataStore.data.cocosGoogleBannerFeatureEnabledMapping()

    private val cocosCriteoBannerFeatureEnabledFlow =
        dataStore.data.cocosCriteoBannerFeatureEnabledMapping()

    private val cocosExcludedAdPlacementFolders = dataStore.data.cocosExcludedAdPlacementFoldersMapping()

    fun isHTMLBannerFeatureEnabledFlow(isDebug: Boolean = false): Flow<Boolean> =
        if (isDebug) {
            // Same OR rule as the SMADI 2X flag: the debug drawer can switch the banner on but
            // cannot switch off a COCOS true.
            combine(debugDrawerHTMLBannerFeatureEnabledFLow, cocosHTMLBannerFeatureEnabledFlow) { isIbaEnabledByDebugMenu, isHtmlBannerEnabledByCocos ->
                // In case of debug builds, we also respect if the feature flag is set up in the
                // debug menu.
                isIbaEnabledByDebugMenu || isHtmlBannerEnabledByCocos
            }
        } else {
            // The release flavor should only rely on COCOS
            cocosHTMLBannerFeatureEnabledFlow
        }

    fun isGoogleBannerFeatureEnabledFlow(isDebug: Boolean = false): Flow<Boolean> =
        if (isDebug) {
            combine(debugDrawerGoogleBannerFeatureEnabledFLow, cocosGoogleBannerFeatureEnabledFlow) { isIbaEnabledByDebugMenu, isHtmlBannerEnabledByCocos ->
                // In case of debug builds, we also respect if the feature flag is set up in the
                // debug menu.
                isIbaEnabledByDebugMenu || isHtmlBannerEnabledByCocos
            }
        } else {
            // The release flavor should only rely on COCOS
            cocosGoogleBannerFeatureEnabledFlow
        }

    fun isCriteoBannerFeatureEnabledFlow(isDebug: Boolean = false): Flow<Boolean> =
        if (isDebug) {
            combine(debugDrawerCriteoBannerFeatureEnabledFLow, cocosCriteoBannerFeatureEnabledFlow) { isIbaEnabledByDebugMenu, isCriteoBannerEnabledByCocos ->
                // In case of debug builds, we also respect if the feature flag is set up in the
                // debug menu.
                isIbaEnabledByDebugMenu || isCriteoBannerEnabledByCocos
            }
        } else {
            // The release flavor should only rely on COCOS
            cocosCriteoBannerFeatureEnabledFlow
        }

    fun getExcludedAdPlacementFolders(isDebug: Boolean = false): Flow<Set<String>> =
        if (isDebug) {
            // In debug builds only the debug drawer set is used; the COCOS set is not merged in,
            // so a folder excluded only by COCOS is not excluded here.
            debugDrawerExcludedAdPlacementFolders
        } else {
            // The release flavor should only rely on COCOS
            cocosExcludedAdPlacementFolders
        }
}
