/*
 * Maps PCL action names to the handlers that carry them out. Most handlers are built here from the
 * shared context, and the eSIM upsell handler is passed in ready-made. Callers look up a handler
 * by name and call execute on it.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context

import com.meltarix.portal.android.pcl.actions.AutoUploadPclAction

import java.util.HashMap

class PCLActions(context: Context, openESimUpsellAction: OpenESimUpsellAction) {
    /**
     * A plain mutable HashMap. A name with no entry returns null, and assigning an existing name
     * replaces its handler.
     */
    val actionsMap = HashMap<String, OnPclAction>()

    init {
        actionsMap["OPEN_GENERAL_SETTINGS"] = GeneralSettingsPclAction(context)
        actionsMap["OPEN_SETTINGS"] = SettingsPclAction(context)
        actionsMap["OPEN_ACCOUNT_SETTINGS"] = AccountSettingsPclAction(context)
        actionsMap["OPEN_SMART_INBOX_SETTINGS_OVERVIEW"] = SmartInboxSettingsPclAction(context)
        actionsMap["OPEN_SMART_INBOX_ON_BOARDING"] = SmartInboxOnBoardingPclAction(context)
        actionsMap["OPEN_MAGAZINE_PREFERENCE"] = NewsPreferencePclAction(context)
        actionsMap["OPEN_LOGIN_PREFERENCE"] = LoginPclAction(context)
        actionsMap["AUTO_UPLOAD_PREFERENCE"] = AutoUploadPclAction(context)
        actionsMap["LOCAL_PCL_OPEN_NOTIFICATION"] = NotificationSettingsLocalPclAction(context)
        actionsMap["IAP_LANDING_PAGE"] = IapLandingPagePclAction()
        // This is the only handler supplied by the constructor caller instead of created here.
        actionsMap["OPEN_ESIM_UPSELL"] = openESimUpsellAction
    }
}
