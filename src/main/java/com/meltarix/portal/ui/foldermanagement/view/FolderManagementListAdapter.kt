/*
 * Adapts a mixed list of sorting-header and folder entries to a RecyclerView. Each element's type
 * picks view type 0 (header) or 1 (folder), and that view type picks both the layout in
 * onCreateViewHolder and the binding branch in onBindViewHolder. Folder rows are filled through
 * the FolderManagementItemFolderTextView setters. They forward clicks, overflow-menu taps and drag
 * starts to the activity passed in as callback. Changing folderList or
 * isAlphabeticalSortingEnabled notifies nothing by itself, so the shown rows change only when the
 * adapter is notified.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.TouchDelegate
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAlphabeticalSortingHeaderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import java.util.Objects

class FolderManagementListAdapter(val callback: FolderManagementActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isAlphabeticalSortingEnabled: Boolean = false
    /**
     * Holds header items and FolderManagementFolderItem entries; any other element type falls into
     * view type 1 and then fails the cast in onBindViewHolder.
     */
    val folderList: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return folderList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (folderList[position]) {
            is FolderManagementAlphabeticalSortingHeaderItem -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val itemHolder = holder as FolderManagementAlphabeticalSortingItemViewHolder
                val isChecked = isAlphabeticalSortingEnabled
                itemHolder.checkbox.apply {
                    // The listener is removed before setChecked so that rebinding a recycled
                    // header does not report the programmatic change as a user toggle; it is
                    // reattached right after.
                    setOnCheckedChangeListener(null)
                    setChecked(isChecked)
                    setOnCheckedChangeListener(itemHolder.checkboxOnClickListener)
                }
            }
            else -> {
                val itemHolder = holder as FolderManagementListItemViewHolder
                val folderItem = folderList[position] as FolderManagementFolderItem
                val dragButton = itemHolder.dragHandle

                itemHolder.apply {
                    folder = folderItem
                    folderIcon.setImageResource(folderItem.resourceId)
                }

                val itemView = itemHolder.itemView
                val textViews = itemHolder.textViews

                // Each optional line is either filled and shown or hidden on every bind, because
                // recycled holders still carry the previous folder's texts and visibility.
                if (itemHolder.folder.availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS) && itemHolder.folder.expireDays > 0) {
                    run {
                        // Maps the day count to a phrase. 1 uses the singular string; 92, 184 and
                        // 365 use the month string with 3, 6 and 12; every other count uses the
                        // days string with the number itself, so 45 gives the days string filled
                        // with "45".
                        val expireDaysTemplateString: String =
                            itemView.context.getString(R.string.folder_management_item_subtitle_expire, when (itemHolder.folder.expireDays) {
                                0 -> itemView.context.getString(R.string.folder_management_expires_days_item_never)
                                1 -> itemView.context.getString(R.string.folder_management_expires_days_item_day)
                                3, 7, 14, 21, 30 -> itemView.context.getString(R.string.folder_management_expires_days_item_days, itemHolder.folder.expireDays.toString())
                                92 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "3")
                                184 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "6")
                                365 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "12")
                                else -> itemView.context.getString(R.string.folder_management_expires_days_item_days, itemHolder.folder.expireDays.toString())
                            })

                        textViews.setExpireDaysText(expireDaysTemplateString)
                        textViews.setExpireDaysVisibility(View.VISIBLE)
                    }
                } else {
                    textViews.setExpireDaysVisibility(View.GONE)
                }

                if (itemHolder.folder.subfolderCount > 0) {
                    textViews.setSubfolderVisibility(View.VISIBLE)
                    val formattedCount = textViews.context.getString(R.string.folder_management_item_subtitle_subfolder, itemHolder.folder.subfolderCount.toString())
                    textViews.setSubfolderText(formattedCount)
                } else {
                    textViews.setSubfolderVisibility(View.GONE)
                }

                if (itemHolder.folder.isSynced) {
                    val syncText = itemView.context.getString(R.string.folder_management_item_subtitle_sync)
                    textViews.setSyncText(syncText)
                    textViews.setSyncVisibility(View.VISIBLE)
                } else {
                    textViews.setSyncVisibility(View.GONE)
                }

                val popupMenu = itemHolder.popupMenu
                if (itemHolder.folder.availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
                    popupMenu.visibility = View.VISIBLE
                    popupMenu.setOnClickListener(FolderPopMenuClickListener(itemView.context, popupMenu, itemHolder.folder, itemHolder.callback))
                    // enlarge the popup menu's touch area towards the item's edges
                    itemView.post {
                        // Runs after layout, when itemView.width and height are known. The popup's
                        // hit rect is stretched to the full item height, out to the right edge and
                        // one margin further left: a hit rect of (300,20,348,68) in a 360×88 item
                        // with a 16px margin becomes (284,0,360,88).
                        val touchArea = Rect().apply {
                            val context = itemView.context
                            popupMenu.getHitRect(this)
                            val margin = DeviceUtils.dpToPx(context, 8f)
                            top = 0
                            right = itemView.width
                            left -= margin
                            bottom = itemView.height
                        }
                        val touchDelegate = TouchDelegate(touchArea, popupMenu)
                        // The delegate is installed on the popup's direct parent, whose touch
                        // events it redirects to the popup, and it replaces any delegate that
                        // parent held before.
                        if (popupMenu.parent is View) {
                            (popupMenu.parent as View).touchDelegate = touchDelegate
                        }
                    }
                } else {
                    popupMenu.visibility = View.INVISIBLE
                    popupMenu.setOnClickListener(null)
                    itemView.touchDelegate = null
                }
                textViews.setFolderNameText(folderItem.name)
                dragButton.apply {
                    setOnClickListener(null)
                    // Reports ACTION_DOWN to the activity's startDrag with this holder and returns
                    // false, so the touch is not consumed and the handle's normal touch handling
                    // still runs.
                    setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) itemHolder.callback.startDrag(itemHolder)
                        false
                    }
                }
                // The holder itself is the click listener; its onClick passes the bound folder to
                // the activity's itemClicked.
                itemView.setOnClickListener(itemHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val activityCallback = this.callback
        return when (viewType) {
            // alphabetical ordering header
            0 -> run {
                // Inflated with attachToRoot false because RecyclerView adds the holder's view
                // itself; requireNonNull throws NullPointerException if inflation yields null.
                val view = inflater.inflate(R.layout.folder_management_list_header, parent, false)
                FolderManagementAlphabeticalSortingItemViewHolder(Objects.requireNonNull(view), activityCallback)
            }
            else -> run {
                val view: View =
                    inflater.inflate(R.layout.folder_management_item, parent, false)
                FolderManagementListItemViewHolder(Objects.requireNonNull(view), activityCallback)
            }
        }
    }
}
