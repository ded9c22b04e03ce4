/*
 * Handles a click in one of two ways, chosen by classId. With 0, the target is treated as a
 * SearchMailActivity. The click then cancels a smart search that is still running, or otherwise
 * clears the search text. With any other value, the target is treated as an AppSettingsModule. The
 * click then builds a fixed local PCL message and stores it in the OnlineStoragePcl.db database.
 */
package com.meltarix.portal.ui.search

import android.view.View

import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule
import com.meltarix.portal.model.SmartSearchState

import timber.log.Timber

/**
 * classId decides both the branch in onClick and the type that target is cast to, so a target of
 * the wrong type throws ClassCastException.
 */
class SearchMailActivityClickListener(private val classId: Byte, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0.toByte() -> {
                target as SearchMailActivity
                if (target.viewModel.screenMode.value.isSmartSearch) {
                    // These casts rely on isSmartSearch being true only for Search mode that holds
                    // a Smart mode; any other combination throws ClassCastException.
                    val mode = (target.viewModel.screenMode.value as SearchMailScreenMode.Search).mode
                    if ((mode as SearchMode.Smart).state == SmartSearchState.Searching) {
                        // a running smart search is cancelled instead of clearing the query
                        val viewModel = target.viewModel
                        viewModel.smartSearchJob?.cancel()
                        // Besides cancelling the job, the smart search state is set back to
                        // Initial explicitly, so the screen leaves the Searching state.
                        viewModel.searchStateDelegate.updateSmartSearchData(SmartSearchState.Initial)
                    } else {
                        // A smart search that is not running, or normal mode below, falls back to
                        // clearing the entered text.
                        target.searchView?.setText("")
                    }
                } else {
                    target.searchView?.setText("")
                }
            }
            else -> {
                val context = (target as AppSettingsModule).developerActions.context
                val database = PclDatabaseProvider.getInstance().getPclDatabase(context, "OnlineStoragePcl.db")
                // The id is fixed, so repeated clicks always address the same entry in the delete
                // step below.
                val pclIdProvider = object : LocalPclIdProvider {
                    override fun getPclId(): String = "debug_big_pcl"
                }
                val builder = LocalPCLMessageBuilder(context, pclIdProvider)
                builder.titleString = "Im a big PCL"
                builder.messageString = "I think its very important what's written here"
                builder.firstAction =
                    "intent://com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity"
                builder.firstActionString = "Ok, who cares"
                builder.isFirstActionHighlight = true
                // Icon and image both use the same drawable, turned into a URI by the builder.
                builder.iconDrawable = builder.getImageUriForDrawable(R.drawable.cloud_ic_pcl_autobackup)
                builder.imageDrawable = builder.getImageUriForDrawable(R.drawable.cloud_ic_pcl_autobackup)
                builder.isImportant = false
                builder.campaign = "debug_campaign"
                builder.pclType = 1
                val message = builder.build()
                val pclId = pclIdProvider.getPclId()
                // An entry stored under the provider's id is removed first. The second check then
                // skips the save only when message.id differs from that id and is already stored.
                // If both ids are equal, the entry is deleted and saved again.
                if (database.existsInDb(pclId)) {
                    database.deleteMessage(pclId)
                }
                if (database.existsInDb(message.id)) {
                    Timber.d("A local PCL with type %s already exists in the given database.", message.id)
                } else {
                    database.saveMessage(message)
                }
            }
        }
    }
}
