package com.meltarix.portal.android.mail.smadi2.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * These are used when a key is absent, so each flag stays off until a value is stored.
 */
internal const val DEFAULT_SMADI_2_X_IBA_ENABLED = false
internal const val DEFAULT_HTML_BANNER_ENABLED = false
internal const val DEFAULT_GOOGLE_BANNER_ENABLED = false
internal const val DEFAULT_CRITEO_BANNER_ENABLED = false

/**
 * The delegate gives one DataStore per process for this file name. DataStore does not allow two
 * active instances on the same file.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore("smadi2xDataStore")

/**
 * Debug-drawer keys are separate entries from the cocos keys. The banner collectors read only the
 * cocos keys.
 */
internal val DEBUG_DRAWER_SMADI_2_X_IBA_ENABLED = booleanPreferencesKey("debug.drawer.smadi2.x.iba.enabled")
internal val DEBUG_DRAWER_HTML_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.addition.banner.enabled")
internal val DEBUG_DRAWER_GOOGLE_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.google.banner.enabled")
internal val DEBUG_DRAWER_CRITEO_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.criteo.banner.enabled")
internal val DEBUG_DRAWER_AD_PLACEMENT_EXCLUDED_FOLDERS = stringSetPreferencesKey("debug.drawer.ad.placement.excluded")

internal val COCOS_SMADI_2_X_IBA_ENABLED = booleanPreferencesKey("cocos.smadi2.x.iba.enabled")
internal val COCOS_HTML_BANNER_ENABLED = booleanPreferencesKey("cocos.smadi2.x.html.banner.enabled")
internal val COCOS_GOOGLE_BANNER_ENABLED = booleanPreferencesKey("cocos.banner.google.enabled")
internal val COCOS_CRITEO_BANNER_ENABLED = booleanPreferencesKey("cocos.banner.criteo.enabled")
internal val COCOS_AD_PLACEMENT_EXCLUDED_FOLDERS = stringSetPreferencesKey("cocos.ad.placement.excluded")
internal val COCOS_UCL_FEATURE_ENABLED = booleanPreferencesKey("cocos.ucl.feature.enabled")

/**
 * Wraps one Preferences DataStore holding two separate sets of values per feature, one written
 * from COCOS and one from the debug drawer, and exposes them as Flows.
 */
class Smadi2XDataStoreManager(val appContext: Context) {

    /**
     * Must stay the first property: the Flow properties below are built from it during
     * construction, in declaration order.
     */
    private val dataStore: DataStore<Preferences> = appContext.datastore

    /**
     * SMADI - Debug menu
     * Features set from the Debug menu option, kept apart from what's coming from the
     * COCOS API
     */
    private val debugDrawerSmadi2XIbaFeatureEnabledFlow =
        dataStore.data.map { it[DEBUG_DRAWER_SMADI_2_X_IBA_ENABLED] ?: DEFAULT_SMADI_2_X_IBA_ENABLED }

    /**
     * Stored apart from the COCOS value, so a COCOS update never overwrites the debug drawer
     * choice.
     */
    suspend fun setDebugDrawerSmadi2XFeatureEnabled(ibaEnabled: Boolean) {
        dataStore.edit(DebugDrawerSmadi2XIbaEnabledUpdate(ibaEnabled))
    }

    /**
     * SMADI - Cocos menu
     * Features set from the COCOS API, kept apart from the features set by the Debug
     * menu option
     */
    private val cocosSmadi2XIbaFeatureEnabledFlow =
        dataStore.data.map { it[COCOS_SMADI_2_X_IBA_ENABLED] ?: DEFAULT_SMADI_2_X_IBA_ENABLED }

    suspend fun setIsIbaEnabledByCocos(ibaEnabled: Boolean) {
        dataStore.edit(CocosIbaEnabledUpdate(ibaEnabled))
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
        dataStore.edit { it[COCOS_HTML_BANNER_ENABLED] = isEnabled }
    }

    suspend fun setIsGoogleBannerEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { it[COCOS_GOOGLE_BANNER_ENABLED] = isEnabled }
    }

    suspend fun setIsCriteoBannerEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit(CocosCriteoBannerEnabledUpdate(isEnabled))
    }

    /**
     * No debug drawer override exists for UCL; every build reads the same stored value.
     */
    fun isUclFeatureEnabled(): Flow<Boolean> = UclFeatureEnabledFlow(dataStore.data)

    suspend fun setUclFeatureEnabled(isEnabled: Boolean) {
        dataStore.edit(CocosUclFeatureEnabledUpdate(isEnabled))
    }

    /**
     * SMADI - HTML Banner
     * Debug menu features
     */
    private val debugDrawerHTMLBannerFeatureEnabledFLow =
        dataStore.data.map { it[DEBUG_DRAWER_HTML_BANNER_ENABLED] ?: DEFAULT_HTML_BANNER_ENABLED }

    suspend fun setDebugDrawerHTMLBannerFeatureEnabled(htmlBannerIsEnabled: Boolean) {
        dataStore.edit(DebugDrawerHtmlBannerEnabledUpdate(htmlBannerIsEnabled))
    }

    fun isHTMLBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerHTMLBannerFeatureEnabledFLow

    fun isGoogleBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerGoogleBannerFeatureEnabledFLow

    fun isCriteoBannerFeatureEnabledByDebugDrawerFlow(): Flow<Boolean> =
        debugDrawerCriteoBannerFeatureEnabledFLow

    suspend fun setDebugDrawerGoogleBannerFeatureEnabled(googleBannerIsEnabled: Boolean) {
        dataStore.edit(DebugDrawerGoogleBannerEnabledUpdate(googleBannerIsEnabled))
    }

    suspend fun setDebugDrawerCriteoBannerFeatureEnabled(criteoBannerIsEnabled: Boolean) {
        dataStore.edit(DebugDrawerCriteoBannerEnabledUpdate(criteoBannerIsEnabled))
    }

    /**
     * Declared after the functions that return it, which is fine because those functions can only
     * run once construction has finished.
     */
    private val debugDrawerGoogleBannerFeatureEnabledFLow =
        dataStore.data.map { it[DEBUG_DRAWER_GOOGLE_BANNER_ENABLED] ?: DEFAULT_GOOGLE_BANNER_ENABLED }

    private val debugDrawerCriteoBannerFeatureEnabledFLow =
        dataStore.data.map { it[DEBUG_DRAWER_CRITEO_BANNER_ENABLED] ?: DEFAULT_CRITEO_BANNER_ENABLED }

    suspend fun setDebugDrawerExcludedAdPlacementFolders(folders: Set<String>) {
        dataStore.edit { it[DEBUG_DRAWER_AD_PLACEMENT_EXCLUDED_FOLDERS] = folders }
    }

    suspend fun setCocosExcludedAdPlacementFolders(folders: Set<String>) {
        dataStore.edit { it[COCOS_AD_PLACEMENT_EXCLUDED_FOLDERS] = folders }
    }

    private val debugDrawerExcludedAdPlacementFolders =
        dataStore.data.map { it[DEBUG_DRAWER_AD_PLACEMENT_EXCLUDED_FOLDERS] ?: emptySet() }

    /**
     * HTML BANNER
     * Returns the value coming from the COCOS API
     */
    private val cocosHTMLBannerFeatureEnabledFlow =
        HtmlBannerEnabledFlow(dataStore.data)

    private val cocosGoogleBannerFeatureEnabledFlow =
        GoogleBannerEnabledFlow(dataStore.data)

    private val cocosCriteoBannerFeatureEnabledFlow =
        CriteoBannerEnabledFlow(dataStore.data)

    private val cocosExcludedAdPlacementFolders = dataStore.data.map { it[COCOS_AD_PLACEMENT_EXCLUDED_FOLDERS] ?: emptySet() }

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
