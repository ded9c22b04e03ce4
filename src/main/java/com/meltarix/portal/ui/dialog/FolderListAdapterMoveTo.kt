/*
 * Binds folder rows from a cursor into a move-to list. Each row is indented by folder depth, shows
 * the folder name and an icon chosen by folder type, and hides the unread count. newView inflates
 * the row layout. bindView caches the child views it looks up in a FolderItemViewHolder kept in
 * the view's tag, so recycled rows skip those lookups. The adapter starts with no cursor, so it
 * has no rows until one is supplied. That cursor must have name, depth and type columns, or
 * getColumnIndexOrThrow throws.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.ui.folder.FolderItemViewHolder
import kotlin.math.min
import com.meltarix.portal.android.mail.mailutils.R as MailUtilsR

/**
 * Indent for each depth level in dp; it is converted to pixels on every bind.
 */
private const val PADDING_DP = 24f

@Suppress("DEPRECATION")
open class FolderListAdapterMoveTo(activity: FragmentActivity) : CursorAdapter(activity, null, 0) {

    private val inflater: LayoutInflater = activity.layoutInflater

    final override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        // With a null root, the root layout attributes in the row XML are not resolved against any
        // parent here.
        return inflater.inflate(R.layout.row_folder_list_move_to, null)
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val holder: FolderItemViewHolder
        // A fresh row has no tag, so its children are looked up once and cached; a recycled row
        // reuses the holder from its tag.
        if (view.tag == null) {
            // Resolve the row's child views; a missing one is a broken layout.
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val imgFolder = ViewBindings.findChildViewById<ImageView>(view, R.id.imgFolder)
                ?: throw missingView(R.id.imgFolder)
            val layFolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layFolder)
                ?: throw missingView(R.id.layFolder)
            val txtFolderName = ViewBindings.findChildViewById<TextView>(view, R.id.txtFolderName)
                ?: throw missingView(R.id.txtFolderName)
            val txtFolderUnreadCount = ViewBindings.findChildViewById<TextView>(view, R.id.txtFolderUnreadCount)
                ?: throw missingView(R.id.txtFolderUnreadCount)
            holder = FolderItemViewHolder(txtFolderName, imgFolder, txtFolderUnreadCount, layFolder)
            view.tag = holder
        } else {
            // Relies on this method being the only code that sets tags on these rows; any other
            // tag type throws ClassCastException.
            holder = view.tag as FolderItemViewHolder
        }

        val folderName = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        val folderDepth = cursor.getInt(cursor.getColumnIndexOrThrow("depth"))
        val folderIcons = BaseFolderHelper.folderIconsValues

        with(holder.layFolder) {
            // The cast requires layFolder's parent to be a LinearLayout.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                // The indent stops growing at three levels: with 24 dp per level, depth 5 gives 72
                // dp, the same as depth 3.
                val maxDepth = min(folderDepth, 3)
                val padding = DeviceUtils.dpToPx(context, PADDING_DP)
                setMargins(padding * maxDepth, 0, 0, 0)
            }
        }

        holder.name.text = folderName

        // Pick the icon for the folder type
        val folderType = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
        val imapFolderType: Int

        // Type values that fromValue does not recognise fall back to the Undefined value.
        imapFolderType = FolderType.Companion.fromValue(folderType)?.value ?: FolderType.ImapFolder.Undefined.value

        // Only values 0 to 9 index the icon array; any other value gets the generic folder icon.
        val icon = if (imapFolderType < 10 && imapFolderType >= 0) {
            folderIcons[imapFolderType]
        } else {
            MailUtilsR.drawable.ic_mail_navigationdrawer_folder_generic
        }
        holder.icon.setImageResource(icon)

        // The unread count is not shown in this list.
        holder.unreadCount.visibility = View.INVISIBLE
        // The background is set on every bind, so a recycled row never keeps a different one.
        view.setBackgroundColor(context.getColor(android.R.color.transparent))
    }
}
