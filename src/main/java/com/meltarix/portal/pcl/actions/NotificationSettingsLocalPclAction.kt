package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * Opens the system's notification settings of this app, for the local PCL that tells that
 * notifications are disabled.
 */
class NotificationSettingsLocalPclAction(private val context: Context) : OnPclAction {

    override fun execute(uri: Uri, pclId: String?, isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        callback.startActivityIntent(intent)
    }
}
