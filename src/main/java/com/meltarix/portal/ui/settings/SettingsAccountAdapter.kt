/*
 * Shows the settings rows for each account: the address, the total storage, the storage still
 * free, and an alert marker. SettingsActivity fills the public accounts list, and the adapter's
 * item count follows that list. Tapping a row opens AccountSettingsActivity through the activity's
 * launcher and records a tracking event. The remove button opens a confirmation dialog on the
 * activity's fragment manager. The adapter uses SettingsActivity as its Intent context, its
 * launcher, its tracker and its fragment manager, so it only works inside that activity.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.storageSizeOfNormalized
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mail.R
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.preferences.AccountSettingsActivity

class SettingsAccountAdapter(private val listener: SettingsActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The owner adds and removes entries directly, so it must notify the adapter after a change
     * for the rows to match.
     */
    val accounts: ArrayList<Item> = ArrayList()

    override fun getItemCount(): Int {
        return accounts.size
    }

    /**
     * Lint's default-locale warning comes from the String.format calls below, which use the
     * device's default locale.
     */
    @Suppress("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val item = accounts[position]
        viewHolder.accountEmailTextView.text = item.email
        // The total size is shown in gigabytes with one decimal place and then put into the
        // resource format string.
        viewHolder.accountStorageSpaceTextView.text = viewHolder.maxSpaceFormat.format(
            DigitalStorageFormatter.format(
                item.maxSize,
                DigitalStorageUnit.GIGABYTES,
                1
            )
        )
        // Free space is worked out in bytes as maximum minus current, then normalized before
        // formatting. For example, 10 GB maximum and 3 GB used gives 7 GB.
        viewHolder.accountStorageAvailableTextView.text = viewHolder.availableSpaceFormat.format(
            DigitalStorageFormatter.format(
                (item.maxSize.inBytes - item.currentSize.inBytes).storageSizeOfNormalized(),
                DigitalStorageUnit.GIGABYTES,
                1
            )
        )
        // A count of zero or less hides the marker and leaves no gap in the layout.
        viewHolder.accountAlertIndicator.visibility = if (item.alertCounts > 0) View.VISIBLE else View.GONE

        viewHolder.itemView.setOnClickListener {
            // The account is read from the list when the click happens, using the position
            // captured when the row was bound.
            val uuid = accounts[position].uuid
            val intent = Intent(listener, AccountSettingsActivity::class.java)
            intent.putExtra("ACCOUNT_UUID", uuid)

            // The launch goes through SettingsActivity's launcher, so any result comes back to
            // that activity.
            listener.accountClickedLauncher.launch(intent)

            listener.tracker.callAccountIndependentTracker(
                MailTrackerSections.SETTINGS_OVERVIEW_SWITCH_TO_ACCOUNT,
                listOf(
                    UserInteractionInfo(
                        componentPath = "accounts.change-account",
                        userAction = "switch",
                        userActionObject = "account"
                    )
                )
            )
        }

        viewHolder.accountRemoveButton.setOnClickListener {
            // The dialog gets the uuid and email of the row's account, and the tag names it on the
            // fragment manager.
            ConfirmRemovalAccountDialogFragment.newInstance(accounts[position].uuid, accounts[position].email)
                .show(listener.supportFragmentManager, "dialog_remove_account")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_account, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holds one row's data. The storage sizes are mutable, but the id, uuid, email and alert count
     * stay fixed.
     */
    data class Item(
        val id: Long,
        val uuid: String,
        val email: String,
        var maxSize: DigitalStorage,
        var currentSize: DigitalStorage,
        val alertCounts: Int
    )

    /**
     * Looks up the child views and loads both format strings once for each inflated row, so
     * binding does no further lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val accountRemoveButton: ImageButton = view.findViewById(R.id.settings_account_remove_button)

        @JvmField
        val accountEmailTextView: TextView = view.findViewById(R.id.settings_account_email)

        @JvmField
        val accountStorageSpaceTextView: TextView = view.findViewById(R.id.settings_account_storage_space)

        @JvmField
        val accountStorageAvailableTextView: TextView = view.findViewById(R.id.settings_account_storage_available)

        @JvmField
        val accountAlertIndicator: ImageView = view.findViewById(R.id.alert_indicator)

        @JvmField
        val maxSpaceFormat: String = view.resources.getString(R.string.account_settings_storage_total_space)

        @JvmField
        val availableSpaceFormat: String = view.resources.getString(R.string.account_settings_storage_space_available)
    }
}
