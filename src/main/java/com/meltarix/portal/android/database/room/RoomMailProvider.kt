/*
 * Exposes the Room mail database's folder, mail, mail_extended_view and attachment tables as a
 * ContentProvider addressed by content URIs. onCreate registers the URI patterns with uriMatcher,
 * and insert, query, update and delete switch on the matched code to reach the matching DAO. Each
 * DAO call runs inside runBlocking on Dispatchers.IO, so the binder or caller thread waits for the
 * result. After each write, notifyContentUriData notifies the touched URI and its related URIs.
 * While applyBatch runs, sendNotification collects URIs in delayedNotifications, and they are sent
 * once when the batch ends.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

import androidx.sqlite.db.SupportSQLiteQueryBuilder

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import com.meltarix.portal.android.database.room.contract.AttachmentContract
import com.meltarix.portal.android.database.room.contract.FolderContract
import com.meltarix.portal.android.database.room.contract.MailContract
import com.meltarix.portal.android.database.room.contract.MailExtendedViewContract
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import timber.log.Timber

open class RoomMailProvider : ContentProvider() {

    /**
     * Resolved on first use, not in onCreate; the !! throws NullPointerException if
     * DatabaseModule.roomDatabaseComponent is still null at the first insert, query, update or
     * delete.
     */
    val mailDatabase: MailDatabase by lazy { DatabaseModule.roomDatabaseComponent!!.mailDatabase }
    /**
     * Starts empty; until onCreate adds the patterns, every match returns NO_MATCH, and every
     * method below then throws or returns nothing.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Only notifyUri reads it, so the component is first touched here when the first notification
     * goes out.
     */
    private val databaseModuleAdapter: DatabaseModuleAdapter by lazy {
        DatabaseModule.roomDatabaseComponent!!.provideDatabaseModuleAdapterProvider.get()
    }

    /**
     * Uris whose notifications are held back while a batch is being applied and sent once the batch is done.
     */
    private val delayedNotifications = HashSet<Uri>()

    /**
     * True only between the start and the finally of applyBatch; sendNotification reads it to
     * choose between deferring and sending at once.
     */
    private var isApplyingBatch = false

    /**
     * Blocks the calling thread until the block finishes on the IO dispatcher and returns its
     * value; an exception thrown in the block reaches the caller. Every DAO access in this
     * provider goes through it.
     */
    fun <T> runWithBlockingCurrentThread(block: suspend CoroutineScope.() -> T): T {
        return runBlocking(Dispatchers.IO) { block() }
    }

    /**
     * Builds an entity from the ContentValues and inserts it through the DAO for the matched code.
     * A key read with !! is required, so a missing key throws NullPointerException, and null
     * values throw IllegalArgumentException from requireNotNull. An unmatched URI gives -1 and the
     * method returns null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        Timber.d("insert $uri")
        val id = when (uriMatcher.match(uri)) {
            // Optional folder keys get defaults: currently_refreshing false, last_visit and
            // sync_point 0; etag, expire_days and x_trinity_mail_box_revision may stay null. The
            // id is always passed as 0L.
            FOLDER, FOLDER_ID -> {
                runWithBlockingCurrentThread {
                    requireNotNull(values)
                    mailDatabase.folderDao().insert(
                            FolderEntity(
                                    remoteFolderUid = values.getAsString("remote_folder_uid")!!,
                                    accountUid = values.getAsString("account_uid")!!,
                                    accountId = values.getAsLong("account_id")!!,
                                    name = values.getAsString("name")!!,
                                    path = values.getAsString("path")!!,
                                    type = values.getAsInteger("type")!!,
                                    unreadCount = values.getAsInteger("unread_count")!!,
                                    totalMailCount = values.getAsInteger("total_mail_count")!!,
                                    isSyncEnabled = values.getAsBoolean("is_sync_enabled")!!,
                                    parentFolderId = values.getAsLong("parent_folder_id")!!,
                                    lastSynced = values.getAsLong("last_synced")!!,
                                    depth = values.getAsInteger("depth")!!,
                                    currentlyRefreshing = values.getAsBoolean("currently_refreshing") ?: false,
                                    sortingPath = values.getAsString("sorting_path")!!,
                                    etag = values.getAsString("etag"),
                                    expireDays = values.getAsInteger("expire_days"),
                                    lastVisit = values.getAsLong("last_visit") ?: 0,
                                    id = 0L,
                                    syncPoint = values.getAsLong("sync_point") ?: 0,
                                    xTrinityMailBoxRevision = values.getAsString("x_trinity_mail_box_revision")
                            )
                    )
                }
            }
            // Mail goes through insertOrUpdate instead of insert, and the Long it returns is taken
            // as the id checked below.
            MAIL, MAIL_ID -> {
                runWithBlockingCurrentThread {
                    requireNotNull(values)
                    val remoteMailUid = values.getAsString("remote_mail_uid")!!
                    val folderId = values.getAsLong("folderId")!!
                    // Keeps only the text after the last "/" and stores it as folderName:
                    // "INBOX/Work" gives "Work", "INBOX" stays "INBOX", and a missing key gives
                    // "".
                    val folderPath = values.getAsString("folderPath")?.split("/")?.last() ?: ""
                    val folderType = values.getAsString("folderType")
                    val accountUid = values.getAsString("account_uid")!!
                    val accountId = values.getAsLong("account_id")!!
                    val subject = values.getAsString("subject")
                    // A missing sender becomes "", while the from, to, cc and bcc addresses stay
                    // null.
                    val sender = values.getAsString("sender") ?: ""
                    val from = values.getAsString("email_from")
                    val replyTo = values.getAsString("replyTo")
                    val to = values.getAsString("email_to")
                    val cc = values.getAsString("cc")
                    val bcc = values.getAsString("bcc")
                    val date: Long? = values.getAsLong("date")
                    val internalDate: Long = values.getAsLong("internalDate")!!
                    // -1 stands in for an absent priority.
                    val priority = values.getAsInteger("priority") ?: -1
                    val dispositionNotificationExpected = values.getAsBoolean("dispositionNotificationExpected") ?: false
                    // The "body" key is stored in the entity's bodyUri field; further down,
                    // "trusted" becomes isTrusted and "bodyDownloaded" becomes bodyDownloaded
                    // through bodyDownloadStatus.
                    val body = values.getAsString("body")
                    val preview = values.getAsString("preview")
                    val textBody = values.getAsString("textbody")
                    val hasAttachments = values.getAsBoolean("hasAttachments")!!
                    val hasNonInlineAttachments = values.getAsBoolean("hasNonInlineAttachments") ?: false
                    val isUnread = values.getAsBoolean("isUnread")!!
                    val isForwarded = values.getAsBoolean("isForwarded")!!
                    val isAnswered = values.getAsBoolean("isAnswered")!!
                    val isStarred = values.getAsBoolean("isStarred")!!
                    val syncStatus = values.getAsInteger("syncStatus")!!
                    val isVisible = values.getAsBoolean("isVisible")!!
                    // isHidden is read as an Integer while isVisible is read as a Boolean, so
                    // callers must supply the two keys with those value types.
                    val isHidden = values.getAsInteger("isHidden")!!
                    val sealUri = values.getAsString("sealUri")
                    val trusted = values.getAsBoolean("trusted") ?: false
                    val trustedLogoId = values.getAsString("trustedLogoId")
                    val trustedCheckId = values.getAsString("trustedCheckId")
                    val shouldShowPictures = values.getAsBoolean("shouldShowPictures") ?: false
                    val bodyDownloadStatus = values.getAsInteger("bodyDownloaded")!!
                    val previewDownloadStatus = values.getAsInteger("preview_downloaded") ?: 0
                    val mailBodyURI = values.getAsString("mailBodyURI")
                    val pgpType = values.getAsString("pgpType")
                    val hasImages = values.getAsBoolean("hasImages") ?: false
                    val hasHtmlDisplayPart = values.getAsBoolean("hasHtmlDisplayPart") ?: false
                    val hasDisplayParts = values.getAsBoolean("hasDisplayParts") ?: false
                    // Defaults to "email" when the key is absent.
                    val mailType = values.getAsString("mailType") ?: "email"
                    val isOneClickNewsletter = values.getAsBoolean("isOneClickNewsletterUnsubscription") ?: false
                    val newsletterUnsubscribeUri = values.getAsString("newsletterUnsubscribeUri")
                    val isNew = values.getAsBoolean("isNew")!!
                    val avatarBrandUri = values.getAsString("brandAvatarUri")
                    val mailSenderId = values.getAsString("mail_sender_id")
                    mailDatabase.mailDao().insertOrUpdate(
                            MailEntity(
                                    remoteMailUid = remoteMailUid,
                                    folderId = folderId,
                                    accountUid = accountUid,
                                    accountId = accountId,
                                    subject = subject,
                                    sender = sender,
                                    from = from,
                                    replyTo = replyTo,
                                    to = to,
                                    cc = cc,
                                    bcc = bcc,
                                    date = date,
                                    priority = priority,
                                    bodyUri = body,
                                    preview = preview,
                                    syncStatus = syncStatus,
                                    isHidden = isHidden,
                                    bodyDownloaded = bodyDownloadStatus,
                                    previewDownloaded = previewDownloadStatus,
                                    mailBodyUri = mailBodyURI,
                                    pgpType = pgpType,
                                    mailType = mailType,
                                    internalDate = internalDate,
                                    dispositionNotificationExpected = dispositionNotificationExpected,
                                    hasAttachments = hasAttachments,
                                    hasNonInlineAttachments = hasNonInlineAttachments,
                                    isUnread = isUnread,
                                    isForwarded = isForwarded,
                                    isAnswered = isAnswered,
                                    isStarred = isStarred,
                                    isVisible = isVisible,
                                    sealUri = sealUri,
                                    isTrusted = trusted,
                                    trustedLogoId = trustedLogoId,
                                    trustedCheckId = trustedCheckId,
                                    shouldShowPictures = shouldShowPictures,
                                    hasImages = hasImages,
                                    hasHtmlDisplayPart = hasHtmlDisplayPart,
                                    hasDisplayParts = hasDisplayParts,
                                    isOneClickNewsletterUnsubscription = isOneClickNewsletter,
                                    newsletterUnsubscribeUri = newsletterUnsubscribeUri,
                                    folderName = folderPath,
                                    folderType = folderType,
                                    isNew = isNew,
                                    brandAvatarUri = avatarBrandUri,
                                    mailSenderId = mailSenderId,
                                    textBody = textBody
                            )
                    )
                }
            }
            // Attachments need mailId, contentType, size, status, uri, attachmentId and inline;
            // name, contentDescription, the two local URIs, androidStoreData and contentId may be
            // null.
            ATTACHMENT, ATTACHMENT_ID -> {
                runWithBlockingCurrentThread {
                    requireNotNull(values)
                    mailDatabase.attachmentDao().insert(
                            AttachmentEntity(
                                    id = 0L,
                                    mailId = values.getAsLong("mailId")!!,
                                    contentType = values.getAsString("contentType")!!,
                                    name = values.getAsString("name"),
                                    size = values.getAsLong("size")!!,
                                    status = values.getAsInteger("status")!!,
                                    contentDescription = values.getAsString("contentDescription"),
                                    localPathUri = values.getAsString("localPathUri"),
                                    temporaryUri = values.getAsString("temporaryUri"),
                                    androidStoreData = values.getAsString("androidStoreData"),
                                    uri = values.getAsString("uri")!!,
                                    attachmentId = values.getAsInteger("attachmentId")!!,
                                    contentId = values.getAsString("contentId"),
                                    inline = values.getAsBoolean("inline")!!
                            )
                    )
                }
            }
            else -> -1L
        }
        // Only the unmatched branch yields -1, so any id returned by a DAO, 0 included, counts as
        // success.
        if (id > -1) {
            Timber.d("inserted values to uri = $uri, id=$id")
            // Notifies before the result URI is built; inside applyBatch the notification is only
            // queued.
            notifyContentUriData(uri)
            // Matches again to choose the contract URI; the throwing else is only reachable for
            // codes already ruled out above.
            val insertedUri = when (uriMatcher.match(uri)) {
                MAIL, MAIL_ID -> MailContract.MAIL_URI
                FOLDER, FOLDER_ID -> FolderContract.FOLDER_URI
                ATTACHMENT, ATTACHMENT_ID -> AttachmentContract.ATTACHMENT_URI
                else -> throw IllegalArgumentException("Invalid content uri")
            }
            // Appends the new row id as the last path segment, so id 42 ends in "/42".
            return ContentUris.withAppendedId(insertedUri, id)
        } else {
            Timber.d("insert error to uri = $uri, ContentValues: $values")
        }
        return null
    }

    /**
     * For the *_ID codes the caller's selection and selectionArgs are replaced by "_id = ?" bound
     * to the id from the last path segment, e.g. ".../mail/15" queries _id 15. Other codes pass
     * the caller's selection through. mail_extended_view is read with the mail DAO's cursor
     * method.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        Timber.d("query %s", uri)
        // Calls match up to three times on the same URI; each call gives the same code.
        val sqlQuery = if (uriMatcher.match(uri) == FOLDER_ID ||
            uriMatcher.match(uri) == MAIL_ID ||
            uriMatcher.match(uri) == ATTACHMENT_ID
        ) {
            val tableName = getTableFromUri(uri)
            // parseId reads the last path segment as a Long, and it is bound as the only argument
            // of "_id = ?".
            SupportSQLiteQueryBuilder.builder(tableName)
                .selection(getSingleIdSelectionString(uri), arrayOf(ContentUris.parseId(uri)))
                .columns(projection)
                .orderBy(sortOrder)
                .create()
        } else {
            // getTableFromUri throws for an unknown URI here, before the try below, so that error
            // reaches the caller instead of becoming a null cursor.
            val tableName = getTableFromUri(uri)
            SupportSQLiteQueryBuilder.builder(tableName)
                .selection(selection, selectionArgs)
                .columns(projection)
                .orderBy(sortOrder)
                .create()
        }
        Timber.d("Create raw query: %s", sqlQuery.sql)

        // Any exception from the DAO is logged and turned into a null cursor.
        return try {
            when (uriMatcher.match(uri)) {
                MAIL, MAIL_ID, MAIL_EXTENDED -> runWithBlockingCurrentThread {
                    mailDatabase.mailDao().getMailCursor(sqlQuery)
                }
                FOLDER, FOLDER_ID -> runWithBlockingCurrentThread {
                    mailDatabase.folderDao().getFolderCursor(sqlQuery)
                }
                ATTACHMENT, ATTACHMENT_ID -> runWithBlockingCurrentThread {
                    mailDatabase.attachmentDao().getAttachmentCursor(sqlQuery)
                }
                else -> throw IllegalArgumentException("Unknown uri $uri")
            }?.apply {
                // Ties the cursor to the queried URI so that a later notifyChange on that URI
                // reaches its observers; context!! throws if the provider has no context.
                setNotificationUri(context!!.contentResolver, uri)
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not get cursor")
            null
        }
    }

    /**
     * All patterns share the authority "<packageName>.RoomMailDatabase", and "#" matches one
     * numeric segment. It returns true without opening the database, because both database fields
     * are lazy.
     */
    override fun onCreate(): Boolean {
        uriMatcher.addURI(getAuthority(context), "folder", FOLDER)
        uriMatcher.addURI(getAuthority(context), "folder/#", FOLDER_ID)
        uriMatcher.addURI(getAuthority(context), "mail", MAIL)
        uriMatcher.addURI(getAuthority(context), "mail/#", MAIL_ID)
        uriMatcher.addURI(getAuthority(context), "mail_extended_view", MAIL_EXTENDED)
        uriMatcher.addURI(getAuthority(context), "attachment", ATTACHMENT)
        uriMatcher.addURI(getAuthority(context), "attachment/#", ATTACHMENT_ID)
        return true
    }

    /**
     * Collection URIs load every row that matches the caller's selection, apply values in memory
     * and write all loaded entities back, returning the DAO's result. *_ID URIs load one row by
     * id. A missing row or an unmatched URI gives 0, and the URI is notified in every case.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        Timber.d("update $uri")
        val updatedCount = when (uriMatcher.match(uri)) {
            FOLDER -> {
                val count = runWithBlockingCurrentThread {
                    val folders = mailDatabase.folderDao().getList(
                        SupportSQLiteQueryBuilder.builder("folder")
                            .selection(selection, selectionArgs)
                            .create()
                    )
                    // Runs after the read, so null values still queries the table before throwing
                    // IllegalArgumentException.
                    requireNotNull(values)
                    folders.forEach { it.updateByValues(values) }
                    mailDatabase.folderDao().update(*folders.toTypedArray())
                }
                Timber.d("updated folders, count = $count")
                count
            }
            FOLDER_ID -> {
                val idStr = uri.pathSegments[1]
                val id = idStr.toLong()
                val updated = runWithBlockingCurrentThread {
                    // A missing row ends the block with null, which the elvis after the when turns
                    // into 0.
                    val entity = mailDatabase.folderDao().getById(id) ?: return@runWithBlockingCurrentThread null
                    requireNotNull(values)
                    entity.updateByValues(values)
                    mailDatabase.folderDao().update(entity)
                }
                Timber.d("updated folder, id = $id")
                updated
            }
            MAIL -> {
                val count = runWithBlockingCurrentThread {
                    val mails = mailDatabase.mailDao().getList(
                        SupportSQLiteQueryBuilder.builder("mail")
                            .selection(selection, selectionArgs)
                            .create()
                    )
                    // As with folders, values is checked only after the matching mails have been
                    // read.
                    requireNotNull(values)
                    mails.forEach {
                        it.updateByValues(values)
                    }
                    mailDatabase.mailDao().update(*mails.toTypedArray())
                }
                Timber.d("updated mails, count = $count")
                count
            }
            MAIL_ID -> {
                // Segment 1 holds the id for the "mail/#" pattern, as for folders.
                val idStr = uri.pathSegments[1]
                val id = idStr.toLong()
                val updated = runWithBlockingCurrentThread {
                    // A mail that no longer exists yields null and so a count of 0.
                    val mail = mailDatabase.mailDao().getById(id) ?: return@runWithBlockingCurrentThread null
                    requireNotNull(values)
                    mail.updateByValues(values)
                    mailDatabase.mailDao().update(mail)
                }
                Timber.d("updated mail, id = $id")
                updated
            }
            ATTACHMENT -> {
                val count = runWithBlockingCurrentThread {
                    val attachments = mailDatabase.attachmentDao().getList(
                        SupportSQLiteQueryBuilder.builder("attachment")
                            .selection(selection, selectionArgs)
                            .create()
                    )
                    requireNotNull(values)
                    // Keys other than uri, status and localPathUri are ignored. A uri or status
                    // key that is present but holds null throws NullPointerException.
                    attachments.forEach {
                        // Only supports these values
                        if (values.containsKey("uri")) it.uri = values.getAsString("uri")!!
                        if (values.containsKey("status")) it.status = values.getAsInteger("status")!!
                        if (values.containsKey("localPathUri")) it.localPathUri = values.getAsString("localPathUri")
                    }
                    mailDatabase.attachmentDao().update(*attachments.toTypedArray())
                }
                Timber.d("updated attachments, count = $count")
                count
            }
            else -> {
                Timber.d("nothing were updated")
                null
            }
        } ?: 0
        // Notifies even when nothing changed and for unmatched URIs; notifyUri later drops URIs
        // the matcher does not know.
        notifyContentUriData(uri)

        return updatedCount
    }

    /**
     * Applies the operations in order against this provider, handing each one the results so far
     * so that back-references resolve. No database transaction is opened here, so when one
     * operation throws, those before it stay applied and the exception propagates after the
     * finally block runs.
     */
    override fun applyBatch(operations: java.util.ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        val batchSize = operations.size
        val results = ArrayList<ContentProviderResult>()

        Timber.i("Applying a batch of $batchSize operations.")
        // Set before the first operation so that every notification raised inside the batch is
        // queued instead of sent.
        isApplyingBatch = true
        try {
            operations.forEachIndexed { index, contentProviderOperation ->
                results.add(contentProviderOperation.apply(this, results.toTypedArray(), index))
            }
        } finally {
            // Cleared before the flush so that notifyUri below sends directly; this also runs when
            // an operation throws.
            isApplyingBatch = false

            // The set removes duplicates: 50 inserts on the mail collection URI queue only two
            // URIs, mail and mail_extended_view, so two notifications go out. The lock matches the
            // one in sendNotification.
            synchronized(delayedNotifications) {
                delayedNotifications.forEach { uri ->
                    notifyUri(uri)
                }
                delayedNotifications.clear()
            }
        }

        return results.toTypedArray()
    }

    /**
     * Builds the delete query with the same rules as query, so *_ID URIs ignore the caller's
     * selection. mail_extended_view has a table name but no DAO branch, so it throws. Afterwards
     * the URI and its related URIs are notified, plus the URI with "?deleted" appended.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.d("delete $uri with selection $selection, args = ${selectionArgs?.joinToString()}")
        val deleteQuery = when (uriMatcher.match(uri)) {
            FOLDER_ID, MAIL_ID, ATTACHMENT_ID -> {
                val tableName = getTableFromUri(uri)
                SupportSQLiteQueryBuilder.builder(tableName)
                    .selection(getSingleIdSelectionString(uri), arrayOf(ContentUris.parseId(uri)))
                    .create()
            }
            else -> {
                val tableName = getTableFromUri(uri)
                SupportSQLiteQueryBuilder.builder(tableName)
                    .selection(selection, selectionArgs)
                    .create()
            }
        }
        Timber.d("delete query ${deleteQuery.sql}, args = ${selectionArgs?.joinToString()}")
        val deletedCount = when (uriMatcher.match(uri)) {
            FOLDER, FOLDER_ID ->
                runWithBlockingCurrentThread {
                    mailDatabase.folderDao().deleteList(deleteQuery)
                }
            MAIL, MAIL_ID ->
                runWithBlockingCurrentThread {
                    mailDatabase.mailDao().deleteList(deleteQuery)
                }
            ATTACHMENT, ATTACHMENT_ID ->
                runWithBlockingCurrentThread {
                    mailDatabase.attachmentDao().deleteList(deleteQuery)
                }
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }
        notifyContentUriData(uri)
        // Goes straight to sendNotification, so unlike notifyContentUriData it does not check
        // no_notification; the matcher ignores the query string, so notifyUri still accepts it.
        sendNotification(
            Uri.parse("$uri?deleted")
        )
        return deletedCount
    }

    /**
     * Every code, the single-row *_ID ones included, maps to a vnd.android.cursor.dir type, and
     * unknown URIs throw.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            MAIL, MAIL_ID -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.mail"
            MAIL_EXTENDED -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.mail_extended_view"
            FOLDER, FOLDER_ID -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.folder"
            ATTACHMENT, ATTACHMENT_ID -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.attachment"
            else -> throw IllegalArgumentException("Unsupported URI: $uri")
        }
    }

    /**
     * Gives the table or view name passed to SupportSQLiteQueryBuilder; it throws for NO_MATCH, so
     * it also acts as the URI check in query and delete.
     */
    fun getTableFromUri(uri: Uri): String {
        return when (uriMatcher.match(uri)) {
            MAIL, MAIL_ID -> "mail"
            MAIL_EXTENDED -> "mail_extended_view"
            FOLDER, FOLDER_ID -> "folder"
            ATTACHMENT, ATTACHMENT_ID -> "attachment"
            else -> throw IllegalArgumentException("Unknown uri: $uri")
        }
    }

    /**
     * All three single-row codes use the same "_id = ?" selection; any other code throws.
     */
    fun getSingleIdSelectionString(uri: Uri): String {
        return when (uriMatcher.match(uri)) {
            FOLDER_ID -> FOLDER_ID_MATCH
            MAIL_ID -> MAIL_ID_MATCH
            ATTACHMENT_ID -> ATTACHMENT_ID_MATCH
            else -> throw IllegalArgumentException("Could not get single id query string")
        }
    }

    /**
     * Notify the listeners about specific [contentUri] that the data were changed, also calls to
     * notify other related Uris accordingly to operation happened on [contentUri].
     *
     * The notification only sent if the [contentUri] doesn't contain `no_notification` query parameter.
     */
    fun notifyContentUriData(contentUri: Uri) {
        // Only the key's presence counts, so a bare "?no_notification" with no value also
        // suppresses the notifications.
        val dontSendNotificationRequested = contentUri.getQueryParameter("no_notification") != null
        if (!dontSendNotificationRequested) {
            sendNotification(contentUri)
            // Mail changes also notify the extended view; folder changes notify the extended view
            // and the folder collection; attachment changes notify the attachment collection.
            // MAIL_EXTENDED adds nothing.
            val allUri = buildList<Uri> {
                // Throws IllegalArgumentException for a URI without an authority.
                val authority = requireNotNull(contentUri.authority)
                when (uriMatcher.match(contentUri)) {
                    MAIL, MAIL_ID -> {
                        add(getMailExtendedViewUri(authority))
                    }
                    FOLDER, FOLDER_ID -> {
                        add(getMailExtendedViewUri(authority))
                        add(getFolderUri(authority))
                    }
                    ATTACHMENT, ATTACHMENT_ID -> {
                        // Built inline from the contract path, because no companion helper exists
                        // for the attachment URI.
                        add(Uri.parse("content://$authority${AttachmentContract.ATTACHMENT_URI}"))
                    }
                }
            }
            allUri.forEach {
                sendNotification(it)
            }
        }
    }

    /**
     * Sends a notification to any services or processes that registered for the changes of this [uri]
     */
    fun notifyUri(uri: Uri) {
        // URIs the matcher does not know are dropped silently; the query string does not affect
        // matching.
        if (uriMatcher.match(uri) != UriMatcher.NO_MATCH) {
            // Without a context the resolver call is skipped, but the adapter below is still
            // notified.
            context?.contentResolver?.notifyChange(uri, null)
            databaseModuleAdapter.notifyUri(uri)
        }
    }

    fun sendNotification(uri: Uri) {
        // Queues the URI during a batch so that applyBatch sends each distinct URI once at the
        // end.
        if (isApplyingBatch) {
            synchronized(delayedNotifications) {
                delayedNotifications.add(uri)
            }
        } else {
            Timber.v("Send notification for Uri: %s", uri)
            notifyUri(uri)
        }
    }

    /**
     * Match codes, projections and URI builders shared with callers outside the provider.
     */
    companion object {
        /** Shared counter of loader ids: each screen that takes one increments it first. */
        @JvmField
        var loaderId: Int = 0

        /**
         * The values the matcher returns; they must stay distinct from each other and from
         * NO_MATCH.
         */
        const val FOLDER = 5
        const val FOLDER_ID = 6
        const val MAIL = 7
        const val MAIL_ID = 8
        const val MAIL_EXTENDED = 10
        const val ATTACHMENT = 11
        const val ATTACHMENT_ID = 12

        /**
         * The three single-row selections are identical; getSingleIdSelectionString picks among
         * them by code.
         */
        const val MAIL_ID_MATCH = "_id = ?"
        const val FOLDER_ID_MATCH = "_id = ?"
        const val ATTACHMENT_ID_MATCH = "_id = ?"

        /**
         * Column names a caller can pass as the projection to query; they go to
         * SupportSQLiteQueryBuilder.columns, so each must exist in the queried table or view.
         */
        @JvmField
        val MAIL_FULL_PROJECTION = listOf(
            "_id",
            "remote_mail_uid",
            "folderId",
            "account_id",
            "account_uid",
            "subject",
            "sender",
            "cc",
            "bcc",
            "internalDate",
            "priority",
            "dispositionNotificationExpected",
            "body",
            "hasAttachments",
            "hasNonInlineAttachments",
            "isUnread",
            "isForwarded",
            "isAnswered",
            "isStarred",
            "syncStatus",
            "isHidden",
            "sealUri",
            "mailType",
            "pgpType",
            "hasImages",
            "trustedLogoId",
            "trustedCheckId"
        )

        /**
         * A smaller projection with only identifiers and the hidden, type, unread and starred
         * flags.
         */
        @JvmField
        val MAIL_VIRTUAL_FOLDER_PROJECTION = listOf(
            "_id",
            "remote_mail_uid",
            "folderId",
            "account_id",
            "account_uid",
            "isHidden",
            "mailType",
            "isUnread",
            "isStarred"
        )

        /**
         * deOrgId is used as the authority; uid becomes the last path segment, which parseId reads
         * back in query and delete.
         */
        @JvmStatic
        fun getSingleMailUri(uid: Long, deOrgId: String): Uri {
            return Uri.parse("content://$deOrgId${MailContract.MAIL_URI}/$uid")
        }

        /**
         * The matcher ignores "?hidden", so this URI matches the same code as the plain mail URI;
         * only observers that read the query string can tell them apart. The moved and starred
         * variants below work the same way.
         */
        @JvmStatic
        fun getMailHiddenUri(authority: String?): Uri {
            return Uri.parse("content://$authority${MailContract.MAIL_URI}?hidden")
        }

        /**
         * A null context produces "null.RoomMailDatabase"; the result must equal the authority
         * registered in onCreate for any URI to match.
         */
        @JvmStatic
        fun getAuthority(context: Context?): String {
            return "${context?.packageName}.RoomMailDatabase"
        }

        @JvmStatic
        fun getMailUri(authority: String): Uri {
            return Uri.parse(
                "content://$authority${MailContract.MAIL_URI}"
            )
        }

        @JvmStatic
        fun getMailMovedUri(authority: String): Uri {
            return Uri.parse(
                "content://$authority${MailContract.MAIL_URI}?moved"
            )
        }

        @JvmStatic
        fun getMailStarredUri(authority: String): Uri {
            return Uri.parse("content://$authority${MailContract.MAIL_URI}?starred")
        }

        @JvmStatic
        fun getMailExtendedViewUri(authority: String): Uri {
            return Uri.parse("content://$authority${MailExtendedViewContract.MAIL_EXTENDED_URI}")
        }

        @JvmStatic
        fun getMailStarredExtendedViewUri(authority: String): Uri {
            return Uri.parse("content://$authority${MailExtendedViewContract.MAIL_EXTENDED_URI}?starred")
        }

        /**
         * The authority is inserted as given, so a null one becomes the text "null".
         */
        @JvmStatic
        fun getFolderUri(authority: String?): Uri {
            return Uri.parse("content://$authority${FolderContract.FOLDER_URI}")
        }

        /**
         * Builds the authority from the context instead of taking one; folderUid becomes the
         * numeric segment that FOLDER_ID matches.
         */
        @Deprecated("")
        @JvmStatic
        fun getSingleFolderUri(context: Context?, folderUid: Long): Uri {
            return Uri.parse("content://${getAuthority(context)}${FolderContract.FOLDER_URI}/$folderUid")
        }
    }
}
