/*
 * Implements IntentResolver by accepting an Intent whose action equals one of two fixed strings,
 * or one for which hasCloudDeeplink returns true.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.hasCloudDeeplink
import dagger.Reusable

/**
 * The action checks run first and short-circuit, so hasCloudDeeplink runs only when neither string
 * matches. A null action matches neither string.
 */
@StabilityInferred(parameters = 1)
@Reusable
class OnlineStorageIntentResolver : IntentResolver { override fun canHandleIntent(intent: Intent): Boolean { return ("info.layer.direct.module.link" == intent.action || "SWITCH_TO_ONLINE_STORAGE_TAB" == intent.action || intent.hasCloudDeeplink() ) } }
