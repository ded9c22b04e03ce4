package com.meltarix.portal.pcl.actions

import android.content.Intent
import android.net.Uri

/** Class helper to create PclIntentState for custom tab. */
class PclIntentHelper {

    companion object {

        const val INTENT_INFO_LAYER_ACTION = "info.layer.link"

        /**
         * provide pcl intent state as basic method.
         *
         * @param uri is the url with query params for insertion of params (if needed). See [android.net.Uri]
         * @param pclId is pcl id to be added in intent
         * @param actionRequirePclId indicate if an exception must be thrown or not if pcl id is null in parameters.
         *
         * @return a [PclIntentState] for the default case.
         *
         * @throws IllegalArgumentException exception if pcl id is required but not provided in method parameters.
         */
        @Throws(IllegalArgumentException::class)
        fun getIntentStateWithCampaignAndParams(
            uri: Uri,
            pclId: String?,
            actionRequirePclId: Boolean,
        ): PclIntentState {

            // A required id is checked before the uri is read, so a missing id always fails with
            // this exception.
            if (actionRequirePclId && pclId == null) {
                throw IllegalArgumentException("PCL ID was required but not set")
            }

            // Null when the uri has no "campaign" parameter. Android throws for opaque
            // (non-hierarchical) uris here.
            val campaign: String? = uri.getQueryParameter("campaign")
            return PclIntentState(
                action = "do.not.open.tab",
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP,
                campaign = campaign,
                infoLayerActionUrl = INTENT_INFO_LAYER_ACTION,
                pclId = pclId,
                extras = uri.queryParameterNames,
            )
        }
    }
}
