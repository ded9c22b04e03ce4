/*
 * Builds mail download commands and hands them out as RxJava observables, sharing one run among
 * concurrent requests for the same key. Body, attachment and thumbnail downloads follow the same
 * path. Each first checks its own cache map; on a miss it resolves the account from preferences
 * and wraps the command with rxCommandExecutor.asyncObservable. It then attaches a doOnComplete
 * that drops the map entry and applies cache(). The two static methods only assemble search
 * filters for header sync commands and touch no shared state.
 */
package com.meltarix.portal.commands.mail;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.ui.attachment.Attachment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Factory to create commands related with mails.
 */
public final class CommandFactory {


    /**
     * Keyed by mail id. Only completion removes an entry, so an observable that ended in error
     * stays in the map and replays that error to later callers of the same key.
     */
    public final HashMap<Long, Observable<Boolean>> bodyDownloadCommandCache = new HashMap<>();
    public final HashMap<Long, Observable<Optional<Attachment>>> attachmentDownloadCommandCache = new HashMap<>();
    /**
     * Keyed by attachment id plus requested size, built in
     * createDownloadAttachmentThumbnailCommand.
     */
    public final HashMap<String, Observable<Optional<Uri>>> attachmentThumbnailDownloadCommandCache = new HashMap<>();
    public final MailProviderClient mailProviderClient;
    public final Preferences preferences;
    public final RxCommandExecutor rxCommandExecutor;

    public CommandFactory(MailProviderClient mailProviderClient,
                          Preferences preferences,
                          RxCommandExecutor rxCommandExecutor) {
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
        this.rxCommandExecutor = rxCommandExecutor;
    }

    /**
     * Builds a header download of up to 100 messages with two filters. Example: eTag "e1" and
     * revision 5 give ["mail.revision.min:e1", "mail.internaldate.after:5"]. afterTimeStamp is
     * passed through unchanged and may be null.
     */
    public static DownloadMessagesHeadersCommand getDownloadMessagesAfterWithRevisionSyncCommand(
            @NonNull final String accountUuid,
            @NonNull final String folderUid,
            @Nullable final String afterTimeStamp,
            @NonNull final String eTag,
            final long xTrinityMailBoxRevision) {
        List<String> searchFilters = new ArrayList<>();
        searchFilters.add("mail.revision.min:" + eTag);
        searchFilters.add("mail.internaldate.after:" + xTrinityMailBoxRevision);
        return new DownloadMessagesHeadersCommand(accountUuid,
                folderUid,
                100,
                searchFilters,
                afterTimeStamp);
    }

    /**
     * Uses one immutable filter and the caller's numberOfMessages as the page size, and passes
     * null as the trailing argument.
     */
    public static DownloadMessagesHeadersCommand getDownloadMessagesBeforeSyncCommand(
            @NonNull final String accountUuid,
            @NonNull final String folderUid,
            @NonNull final Integer numberOfMessages,
            final long beforeTimeStamp) {
        List<String> searchFilters = Collections.singletonList("mail.internaldate.before:"
                + beforeTimeStamp);

        return new DownloadMessagesHeadersCommand(accountUuid,
                folderUid,
                numberOfMessages,
                searchFilters,
                null);
    }

    /**
     * Returns the shared observable for mailId when one is cached. Otherwise it resolves the mail,
     * then its account. If either lookup fails, the error observable is not cached, so a later
     * call retries both lookups.
     */
    @NonNull
    public Observable<Boolean> createBodyDownloadCommand(final long mailId) {
        Observable<Boolean> downloadBodyRestCommand = this.bodyDownloadCommandCache.get(mailId);
        if (downloadBodyRestCommand != null) {
            Timber.d("Cache hit %s", mailId);
            return downloadBodyRestCommand;
        }

        Mail mail = mailProviderClient.getMailExtended_2(mailId);
        if (mail == null) {
            return Observable.error(new CommandException("no mail with mailId '" + mailId + "' found"));
        }

        long accountId = mail.getAccountId();
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            return Observable.error(new CommandException("no account with accountId '" + accountId + "' found"));
        }

        DownloadBodyRestCommand command = new DownloadBodyRestCommand(account, mailId);
        downloadBodyRestCommand = rxCommandExecutor.asyncObservable(command);

        // doOnComplete sits before cache(), so the removal runs once, when the single upstream run
        // completes, rather than once per subscriber.
        downloadBodyRestCommand = downloadBodyRestCommand.doOnComplete(() -> {
            bodyDownloadCommandCache.remove(mailId);
            Timber.d("Remove command from cache %s", mailId);
        });

        // cache() subscribes upstream only when the first observer subscribes, so nothing
        // downloads before that. Later subscribers receive the replayed items and terminal event.
        downloadBodyRestCommand = downloadBodyRestCommand.cache();
        bodyDownloadCommandCache.put(mailId, downloadBodyRestCommand);
        Timber.d("Created command %s", command);
        return downloadBodyRestCommand;
    }

    /**
     * Creates an observable downloading an attachment, or reuses the cached one.
     *
     * @param attachment the attachment to download.
     *
     * @return the observable, or null if the account of the attachment is unknown.
     */
    @Nullable
    public Observable<Optional<Attachment>> createDownloadAttachmentCommand(final Attachment attachment) {
        Observable<Optional<Attachment>> downloadAttachmentXCommand = null;
        DownloadAttachmentRestCommand command = null;
        if (this.attachmentDownloadCommandCache.containsKey(attachment.id)) {
            Timber.d("Cache hit for DownloadAttachmentCommand %s", attachment.id);
            return this.attachmentDownloadCommandCache.get(attachment.id);
        } else {
            // An unknown account returns null and caches nothing, so callers must handle null, and
            // the debug log below then records a null command.
            Account account = preferences.getAccount(attachment.accountId);
            if (account != null) {
                // The command gets the account UUID, not the numeric account id stored on the
                // attachment.
                command = new DownloadAttachmentRestCommand(account.mUuid, attachment);
                downloadAttachmentXCommand = rxCommandExecutor.asyncObservable(command);

                downloadAttachmentXCommand = downloadAttachmentXCommand.doOnComplete(() -> {
                    this.attachmentDownloadCommandCache.remove(attachment.id);
                    Timber.d("Remove DownloadAttachmentCommand from cache %s", attachment.id);
                });

                downloadAttachmentXCommand = downloadAttachmentXCommand.cache();
                this.attachmentDownloadCommandCache.put(attachment.id, downloadAttachmentXCommand);
            }

        }
        Timber.d("Created DownloadAttachmentCommand %s", command);
        return downloadAttachmentXCommand;
    }

    @Nullable
    public Observable<Optional<Uri>> createDownloadAttachmentThumbnailCommand(
            final long attachmentId,
            final long accountId,
            @Nullable final String attachmentUri,
            final long mailId,
            final int width,
            final int height) {

        // Example: attachment 42 requested at 200 by 150 gives the key "42_200x150"; the same
        // attachment at another size gets its own entry and its own download.
        final String hashAndResolution = attachmentId + "_" + width + "x" + height;

        Observable<Optional<Uri>> downloadAttachmentThumbnailXCommand = null;
        if (this.attachmentThumbnailDownloadCommandCache.containsKey(hashAndResolution)) {
            Timber.d("Cache hit for DownloadAttachmentThumbnailCommand %s and resolution %s x %s",
                    attachmentId, width, height);
            downloadAttachmentThumbnailXCommand = this.attachmentThumbnailDownloadCommandCache.get(hashAndResolution);
        } else {
            // An unknown account leaves the result null and caches nothing, matching the
            // attachment method.
            final Account account = preferences.getAccount(accountId);
            if (account != null) {
                // The command receives mailId and attachmentUri but not attachmentId, which serves
                // only in the cache key and the log messages.
                final DownloadAttachmentThumbnailCommand command =
                        new DownloadAttachmentThumbnailCommand(
                                account.mUuid,
                                mailId,
                                width,
                                height,
                                attachmentUri);

                downloadAttachmentThumbnailXCommand = rxCommandExecutor.asyncObservable(command)
                        .doOnComplete(() -> {
                            attachmentThumbnailDownloadCommandCache.remove(hashAndResolution);
                            Timber.d("Remove DownloadAttachmentThumbnailCommand from cache %s and resolution %s x %s",
                                    attachmentId, width, height);
                        })
                        .cache();

                attachmentThumbnailDownloadCommandCache.put(hashAndResolution, downloadAttachmentThumbnailXCommand);
                Timber.d("Created DownloadAttachmentThumbnailCommand %s", command);
            }
        }
        return downloadAttachmentThumbnailXCommand;
    }
}
