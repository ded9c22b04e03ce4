/*
 * Supplies the rows of an app widget's mail list, building each row as RemoteViews from one
 * position of a mail cursor. The widget host calls onDataSetChanged to reload the widget's
 * configuration and query the mail provider. It then calls getCount, getItemId and getViewAt,
 * which all read the shared `cursor` field. Subclasses supply the base row layout through
 * getFilledRemoteViews and may use getDate, getSubject and setViewVisibility, which read whatever
 * row the cursor currently points at. onDestroy closes the cursor and drops the context, after
 * which the color and subject helpers throw.
 */
package com.meltarix.portal.ui.appwidget

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Binder
import android.provider.BaseColumns
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MailListR
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.utils.MailTimeFormatter

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * The intent must carry data whose scheme-specific part is a number, or construction throws.
 */
internal abstract class AbstractRemoteViewFactory(
    context: Context,
    intent: Intent,
) : RemoteViewsService.RemoteViewsFactory {

    private val mailProviderClient: MailProviderClient
    private val folderRepository: FolderRepository
    private val mailTimeFormatter: MailTimeFormatter
    /**
     * Nullable because onDestroy clears it; getColor and getSubject throw once it is null.
     */
    private var context: Context?
    private var configuration: AppWidgetConfiguration? = null
    /**
     * Replaced on every onDataSetChanged and read by subclasses; it stays null after a failed
     * load.
     */
    @JvmField
    protected var cursor: BetterCursor? = null
    private val appWidgetId: Int

    init {
        this.context = context
        // The cast ties this factory to the concrete live component; any other component type
        // makes construction throw.
        val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        mailProviderClient = component.provideMailProviderClientProvider.get()
        folderRepository = component.provideFolderRepositoryProvider.get()
        mailTimeFormatter = component.provideMailTimeFormatterProvider.get()

        // the widget id is carried in the scheme specific part of the intent data
        val data = requireNotNull(intent.data)
        // For data such as "widget:42" the scheme-specific part is "42", giving id 42; non-numeric
        // text throws NumberFormatException.
        appWidgetId = data.schemeSpecificPart.toInt()
    }

    override fun onCreate() = Unit

    /**
     * Zero whenever there is no cursor, such as before the first load or after a query that
     * returned nothing.
     */
    override fun getCount(): Int {
        var count = 0
        cursor?.let { count = it.count }
        return count
    }

    /**
     * moveToPosition must succeed before anything else, because every later read, including those
     * made by getFilledRemoteViews and the fill-in intent, uses the cursor's current row.
     */
    override fun getViewAt(position: Int): RemoteViews? {
        if (position == -1 || cursor == null || cursor!!.isClosed ||
            !cursor!!.moveToPosition(position)) {
            return null
        }
        val views = getFilledRemoteViews()
        setViewVisibility(views, R.id.imgAnsweredIcon, "isAnswered")
        setViewVisibility(views, R.id.imgForwardedIcon, "isForwarded")
        setViewVisibility(views, R.id.imgAttachmentIcon, "hasNonInlineAttachments")
        val pgpType = requireNotNull(cursor).getString("pgpType")
        views.setViewVisibility(R.id.pgpIcon,
            if (!StringUtils.isEmpty(pgpType)) VISIBLE else GONE)

        val priorityColumnIndex = cursor!!.wrappedCursor.getColumnIndex("priority")
        val priority = cursor!!.getInt(priorityColumnIndex)
        // Priority 1 shows the important icon, 5 shows the unimportant icon and 3 hides it. Any
        // other value leaves the icon as the base layout set it.
        when (priority) {
            1 -> {
                views.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_important_widget)
                views.setViewVisibility(R.id.priorityIcon, VISIBLE)
            }
            5 -> {
                views.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_unimportant_widget)
                views.setViewVisibility(R.id.priorityIcon, VISIBLE)
            }
            3 -> views.setViewVisibility(R.id.priorityIcon, GONE)
        }

        val isStarredColumnIndex = cursor!!.wrappedCursor.getColumnIndex("isStarred")
        val isStarred = cursor!!.getInt(isStarredColumnIndex)
        // Only a stored value of 1 counts as starred; any other value shows the unselected star.
        var starredResource = if (isStarred == 1) R.drawable.ic_star_selected else R.drawable.ic_star_unselected
        views.setImageViewResource(R.id.imgStarredIcon, starredResource)

        val isUnreadColumnIndex = cursor!!.wrappedCursor.getColumnIndex("isUnread")
        val isUnread = cursor!!.getInt(isUnreadColumnIndex)
        // Only isUnread == 1 selects the unread colors for subject and date; every other value
        // uses the read colors.
        val enabled = isUnread == 1

        views.setTextColor(R.id.txtSubject,
            if (enabled) getColor(R.color.widgetColorSubjectUnread) else getColor(R.color.widgetColorSubjectRead)
        )
        views.setTextColor(R.id.txtDate,
            if (enabled) getColor(R.color.widgetColorDateUnread) else getColor(R.color.widgetColorDateRead)
        )

        // The host merges this fill-in intent into the collection's pending intent template, so
        // each row passes the id, folder and account of its own mail.
        views.setOnClickFillInIntent(R.id.content_of_mailitem,
            Intent(Intent.ACTION_VIEW, null, context, MailViewActivity::class.java).apply {
                requireNotNull(cursor).also { cur ->
                    putExtra("MailViewActivity.ClickedMailId",
                        cur.getLong(BaseColumns._ID))
                    val imapFolder = Folder.ImapFolder(cur.getLong("folderId"))
                    putExtra("MailViewActivity.Folder",
                        imapFolder)
                    putExtra("MailViewActivity.AccountId",
                        cur.getLong("account_id"))
                    putExtra("MailViewActivity.SECTION_OF_ORIGIN", 1024)
                }
            })
        return views
    }

    abstract fun getFilledRemoteViews(): RemoteViews

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Returns the mail's _ID so ids stay stable across reloads; it falls back to the position when
     * there is no cursor or the row cannot be reached.
     */
    override fun getItemId(position: Int): Long {
        cursor?.let { cur ->
            return if (cur.moveToPosition(position)) {
                cur.getLong(BaseColumns._ID)
            } else {
                position.toLong()
            }
        }
        return position.toLong()
    }

    private fun getColor(colorRes: Int) = requireNotNull(context).getColor(colorRes)

    /**
     * Consistent with getItemId returning database row ids rather than positions.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * The old cursor is closed and cleared before anything else, so a failed reload leaves no
     * stale rows behind.
     */
    override fun onDataSetChanged() {
        Io.closeQuietly(cursor)
        cursor = null
        configuration = AppWidgetController().getConfig(appWidgetId)

        // The provider queries run under this process's identity rather than the caller's. The
        // finally block restores the caller's identity even when a different exception escapes.
        val identity = Binder.clearCallingIdentity()
        try {
            // A null cursor is turned into an exception so that it takes the same logged path as a
            // bad configuration. The cursor then stays null, and getCount reports zero rows.
            cursor = getDataForConfiguration()?.let { BetterCursor(it) }
                ?: throw IllegalArgumentException("No cursor received for config")
        } catch (iae: IllegalArgumentException) {
            // we can't produce the right cursor here. There is some error with the configuration
            Timber.d(iae, "No cursor received for config")
        } finally {
            Binder.restoreCallingIdentity(identity)
        }
    }

    /**
     * Clearing the context here makes the color and subject helpers throw if a row is built
     * afterwards.
     */
    override fun onDestroy() {
        Io.closeQuietly(cursor)
        context = null
        cursor = null
    }

    /**
     * Picks the query from the loaded configuration. With no configuration, or with account id
     * -100, it returns the 25 newest visible inbox mails from all accounts. Otherwise the folder
     * type chooses between starred mails and a single folder.
     */
    private fun getDataForConfiguration(): Cursor? {
        val config = configuration

        if (config == null) {
            Timber.d("AppWidgetConfiguration is null, as fallback we load unifiedInbox")

            // The query has no account filter, so mails from every account appear, limited to
            // Inbox or Unknown folder types.
            return mailProviderClient.contentResolver.query(
                RoomMailProvider.getMailExtendedViewUri(mailProviderClient.authority),
                null,
                "( folderType = ? OR folderType = ? ) AND isHidden = ? AND mailType = ?",
                arrayOf(FolderType.ImapFolder.Inbox.value.toString(),
                    FolderType.ImapFolder.Unknown.value.toString(),
                    0.toString(), "email"),
                "internalDate DESC LIMIT 25")
        }

        if (isUnifiedInbox(config)) {
            return mailProviderClient.contentResolver.query(
                RoomMailProvider.getMailExtendedViewUri(mailProviderClient.authority),
                null,
                "( folderType = ? OR folderType = ? ) AND isHidden = ? AND mailType = ?",
                arrayOf(FolderType.ImapFolder.Inbox.value.toString(),
                    FolderType.ImapFolder.Unknown.value.toString(),
                    0.toString(), "email"),
                "internalDate DESC LIMIT 25")
        }
        val folderTypeInt = config.folderType
        // A null result here also ends in a null cursor, which onDataSetChanged logs as a bad
        // configuration.
        val folderType = FolderType.fromValue(folderTypeInt, FolderType.ImapFolder.Undefined)
        if (folderType == null) {
            return null
        }

        return when (folderType) {
            FolderType.Filter.Favorites -> {
                loadFavorites()
            }
            else -> {
                // Every type except Favorites goes here, and loadFolder expects an ImapFolder
                // type.
                loadFolder(folderType, config)
            }
        }
    }

    /**
     * Reads the configuration field, so it is only reached after getDataForConfiguration has found
     * it non-null. Unlike the other queries it returns every starred mail of the account, with no
     * limit.
     */
    private fun loadFavorites(): Cursor? {
        val accountId = configuration!!.accountId
        val args = arrayOf(accountId.toString(), "email", 0.toString(), "1")

        return mailProviderClient.getMails(
            RoomMailProvider.getMailExtendedViewUri(mailProviderClient.authority),
            null,
            "account_id = ? AND mailType = ? AND isHidden = ? AND isStarred = ?",
            args,
            "internalDate DESC")
    }

    /**
     * runBlocking holds the calling thread until the repository finds the local folder. The
     * configuration must have a remoteFolderUid, and a folder that is not found yields a null
     * cursor.
     */
    private fun loadFolder(folderType: FolderType, config: AppWidgetConfiguration): Cursor? {
        val localImapFolder = runBlocking {
            folderRepository.getMailFolderByRemoteFolderUid(
                configuration!!.remoteFolderUid!!,
                configuration!!.accountId,
                folderType as FolderType.ImapFolder
            )
        }

        return localImapFolder?.let { folder ->
            val folderId = folder.id

            val accountId = configuration!!.accountId
            // The array order matches the placeholders: folder id, account id, mail type, then
            // hidden flag 0.
            val args = arrayOf(folderId.toString(), accountId.toString(), "email", 0.toString())

            mailProviderClient.getMails(
                RoomMailProvider.getMailExtendedViewUri(mailProviderClient.authority),
                null,
                "folderId = ? AND account_id = ? AND mailType = ? AND isHidden = ?",
                args,
                "internalDate DESC LIMIT 25")
        }
    }

    // an account id of -100 stands for the unified inbox
    private fun isUnifiedInbox(config: AppWidgetConfiguration) = config.accountId == -100

    /**
     * Formats the row's internalDate against the current time, so the text depends on when the row
     * is built.
     */
    protected fun getDate(): String? {
        val internalDate = requireNotNull(cursor).getLong("internalDate")
        return mailTimeFormatter.format(internalDate, System.currentTimeMillis()
        )
    }

    /**
     * Reads the current row, so it is only valid while getViewAt has the cursor positioned.
     */
    protected fun getSubject(): String? {
        var subject = requireNotNull(cursor).getString("subject")

        // fall back to a placeholder for an empty subject
        if (subject.isNullOrEmpty()) {
            subject = requireNotNull(context).getString(MailListR.string.general_no_subject)
        }
        return subject
    }

    /**
     * A stored value of 1 shows the view and anything else hides it; for example isAnswered = 0
     * gives GONE.
     */
    protected fun setViewVisibility(views: RemoteViews, viewId: Int, columnName: String?) {
        val columnIndex = requireNotNull(cursor).wrappedCursor.getColumnIndex(columnName)
        val visible = cursor!!.getInt(columnIndex) == 1
        views.setViewVisibility(viewId,
            if (visible) VISIBLE else GONE)
    }
}
