/*
 * Converts 72dp to pixels once, when this file's values are first accessed, using the application
 * context from ComponentProvider.
 */
@file:JvmName("ExternalShareListViewHolderKt")

package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

internal val GUIDELINE_MARGIN_IN_SELECTION_MODE = DeviceUtils.dpToPx(
    ComponentProvider.getApplicationComponent().context, 72f)
