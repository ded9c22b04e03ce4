/*
 * Holds the context, preferences and helper services as lateinit properties that are assigned from
 * outside. Reading any of them before it is assigned throws UninitializedPropertyAccessException,
 * so callers must inject them first.
 */
package com.meltarix.portal.pcl

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

class PclConfigurationProvider {

    lateinit var context: Context

    lateinit var preferences: Preferences

    lateinit var smartInboxViewCounter: SmartInboxViewCounter

    lateinit var versionCodeProvider: VersionCodeProvider

    lateinit var cocosBucketProvider: CocosBucketProvider

    lateinit var featureManager: FeatureManager
}
