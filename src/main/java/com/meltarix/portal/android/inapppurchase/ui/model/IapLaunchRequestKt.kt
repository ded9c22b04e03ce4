/*
 * Wraps a launch request in an Intent whose extras hold the request as a Parcelable, under a key
 * that depends on its variant.
 */
@file:JvmName("IapLaunchRequestKt")

package com.meltarix.portal.android.inapppurchase.ui.model

import android.content.Intent
import androidx.core.os.bundleOf

fun IapLaunchRequest.asIntent(): Intent {
    // The when is an exhaustive expression over the sealed interface, so a new variant will not
    // compile until it is given a key here.
    val extras = when (val request = this) {
        is IapLaunchRequest.Cocos -> {
            bundleOf(
                "entry_point_data" to request,
            )
        }

        is IapLaunchRequest.Facade -> {
            bundleOf(
                "facade_data" to request,
            )
        }

        is IapLaunchRequest.RawJson -> {
            bundleOf(
                "raw_json_data" to request,
            )
        }
    }
    return Intent().apply {
        putExtras(extras)
    }
}
