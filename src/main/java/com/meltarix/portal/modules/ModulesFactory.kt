/*
 * Builds the mail and cloud navigation adapters and returns them as the enabled set and the full
 * set. Mail is always enabled and listed. Cloud is listed as available only when ConfigHandler
 * reports cloud enabled, and its label and icon follow the configured cloud-name variant.
 */
package com.meltarix.portal.modules

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.cocosconfig.cloudname.CloudNameConfigVariant
import com.meltarix.portal.manager.ConfigHandler

@ExcludeFromJacocoGeneratedReport
@StabilityInferred(parameters = 1)
object ModulesFactory {

    /**
     * E.g. with cloud disabled, availableModules is [mail] and allModules is [mail, cloud]; both
     * are returned as copies of the local lists.
     */
    fun getEnabledModules(appContext: Context): AppModules {
        val mailNavigationAdapter = ModulesAdapter(
            MailModule(),
            appContext,
            true,
            ModuleType.MAIL,
            appContext.getString(R.string.module_mail_name),
            R.drawable.ic_tab_mail
        )

        val cloudNavigationAdapter = ModulesAdapter(
            FileModule(false),
            appContext,
            ConfigHandler.isCloudEnabled(),
            ModuleType.ONLINE_STORAGE,
            getCloudName(appContext),
            getCloudIcon()
        )

        val allModules = arrayListOf(mailNavigationAdapter, cloudNavigationAdapter)
        val retList = ArrayList<ModulesAdapter>()

        retList += mailNavigationAdapter

        if (ConfigHandler.isCloudEnabled()) {
            retList += cloudNavigationAdapter
        }

        return AppModules(retList.toList(), allModules.toList())
    }

    /**
     * Variant1 and Variant2 each get their own label; any other config value falls back to
     * module_cloud_name.
     */
    private fun getCloudName(context: Context): String = when (ConfigHandler.getCloudNameConfig()) {
        CloudNameConfigVariant.Variant1 -> context.getString(R.string.module_cloud_name_variant1)
        CloudNameConfigVariant.Variant2 -> context.getString(R.string.module_cloud_name_variant2)
        else -> context.getString(R.string.module_cloud_name)
    }

    /**
     * Both named variants share one icon; any other value uses the default cloud icon.
     */
    private fun getCloudIcon(): Int =
        when (ConfigHandler.getCloudNameConfig()) {
            CloudNameConfigVariant.Variant1, CloudNameConfigVariant.Variant2 -> R.drawable.ic_tab_cloud_variant
            else -> R.drawable.ic_tab_cloud
        }
}
