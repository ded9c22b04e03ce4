/*
 * Declares the dependencies for generating UI variants; of its four constructor arguments, only
 * upsellFeature is kept as a property.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

class UiVariantsGenerator(
    dayAndNightModeHelper: DayAndNightModeHelper,
    appWidgetDatabase: AppWidgetDatabase,
    oneInboxSupportProvider: OneInboxSupportProvider,
    private val upsellFeature: UpsellFeature
)
