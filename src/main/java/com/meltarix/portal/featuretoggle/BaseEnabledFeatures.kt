/*
 * Supplies a base list of nine enabled features, which subclasses may override.
 */
package com.meltarix.portal.featuretoggle

abstract class BaseEnabledFeatures {

    /**
     * Builds a new list on each call, so callers never share one instance.
     */
    open fun getFeatures(): List<FeatureEnum> {
        return mutableListOf(
            FeatureEnum.SENTRY_CRASHTRACKING,
            FeatureEnum.SMART_INBOX_SETUP,
            FeatureEnum.ATTACHMENT_PREVIEW,
            FeatureEnum.APP_MON,
            FeatureEnum.PERMISSION_PLAY_OUT,
            FeatureEnum.PDF_PREVIEW,
            FeatureEnum.MAIL_SYNC_ERROR_TRACKING,
            FeatureEnum.FORCE_APP_UPDATE,
            FeatureEnum.TRAFFIC_CONTROL,
        )
    }
}
