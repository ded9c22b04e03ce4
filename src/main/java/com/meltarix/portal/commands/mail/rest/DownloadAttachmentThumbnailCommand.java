/*
 * Fetches a thumbnail of one attachment at a given width and height and stores it in the cache
 * directory, under a name derived from the attachment URI and that size. doCommand returns the
 * cached file when it already exists. Otherwise it reads the mail's remote_mail_uid, derives the
 * remote id and part, and downloads through the mail REST service. The result is an Optional
 * holding the file URI, or one created without a value when no mail row is found. A
 * RequestException or IOException deletes the thumbnail file before the error is rethrown.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.authentication.network.ServiceNotInitializedException;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.ThumbnailDownloadRequest;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command for downloading Attachments Thumbnails.
 */
@SuppressWarnings("PMD.AndroidLogCommitter")
public final class DownloadAttachmentThumbnailCommand implements Command {

    /**
     * The attachment URI names the cache file and supplies the remote part.
     */
    public final String attachmentUri;
    public final MailProviderClient mailProviderClient;
    public final Context context;
    public final MailCommunicatorProvider mailCommunicatorProvider;
    public final long mailId;
    public final String accountUuid;
    /**
     * Width and height are sent with the request and are part of the cache file name, so each size
     * is cached separately.
     */
    public final int width;
    public final int height;

    /**
     * Dependencies come from the application component through the same cast as in
     * DownloadAttachmentRestCommand.
     */
    public DownloadAttachmentThumbnailCommand(String accountUuid, long mailId, int width, int height, String attachmentUri) {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl component = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        mailProviderClient = component.provideMailProviderClientProvider.get();
        context = component.provideApplicationContextProvider.get();
        mailCommunicatorProvider = component.provideMailCommunicatorProvider.get();
        this.accountUuid = accountUuid;
        this.attachmentUri = attachmentUri;
        this.mailId = mailId;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object doCommand() throws CommandException {
        // A cached file for this URI and size is returned without reading the mail or contacting
        // the server; its content is not checked.
        if (getThumbnailFile(context, attachmentUri).exists()) {
            return Optional.of(Uri.fromFile(getThumbnailFile(context, attachmentUri)));
        }

        BetterCursor mailCursor = null;
        try {
            mailCursor = getMailCursor(mailId);
            if (mailCursor != null && mailCursor.moveToFirst()) {
                String remoteUri = mailCursor.getString("remote_mail_uid");
                // Only ../ and Mail/ are stripped here, not /Body; e.g. ../Mail/123 gives 123.
                String remoteUid = remoteUri.replace("../", "").replace("Mail/", "");
                String remotePart = Uri.parse(attachmentUri).getLastPathSegment();

                return Optional.ofNullable(downloadAttachmentThumbnail(remoteUid, remotePart));
            }
        } catch (RequestException e) {
            // Any file written so far is removed so the existence check at the start of a later
            // run cannot return it; delete also returns false when no file exists, and that case
            // is logged too.
            if (!getThumbnailFile(context, attachmentUri).delete()) {
                Timber.e(e, "ThumbnailFile could not even be deleted");
            }
            throw NetworkCommandHelper.convertRequestException(e);
        } catch (IOException e) {
            Timber.e(e, "Attachment could not be downloaded");
            if (!getThumbnailFile(context, attachmentUri).delete()) {
                Timber.e(e, "ThumbnailFile could not even be deleted");
            }
            throw new CommandException("DownloadAttachmentThumbnailCommand Attachment could not get downloaded/saved", e);
        } finally {
            Io.closeQuietly(mailCursor);
        }
        // Reached when the cursor is null or has no row.
        return new Optional();
    }

    /**
     * Same query as the full download, except that it reads remote_mail_uid instead of
     * mailBodyURI.
     */
    public BetterCursor getMailCursor(long mailId) {
        List<String> columns = List.of("bodyDownloaded",
                "account_id",
                "remote_mail_uid");
        Cursor cursor = mailProviderClient.getMail(mailId, columns);
        return cursor != null ? new BetterCursor(cursor) : null;
    }

    public Uri downloadAttachmentThumbnail(String remoteUid, String remotePart)
            throws RequestException, IOException, CommandException {
        ResponseBody attachmentBody = null;
        InputStream bodyStream = null;
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid);
            ThumbnailDownloadRequest downloadCall = new ThumbnailDownloadRequest(width,
                    height, mailCommunicator, remoteUid, remotePart);
            MailCommunicator.Service service = mailCommunicator.services.get(MailRetrofitRestInterface.class);
            if (service == null) {
                throw new ServiceNotInitializedException(MailRetrofitRestInterface.class);
            }
            Response response = mailCommunicator.executeNetworkCallableBlocking(downloadCall, MailRetrofitRestInterface.class,
                    service.oAuthScopeProvider);

            okhttp3.Response raw = response.raw();
            int code = raw.code();
            // Success needs both an OkHttp status in the range 200 to 299 and a non-null body;
            // otherwise the status code selects the exception.
            if (raw.isSuccessful() && response.body() != null) {
                attachmentBody = (ResponseBody) response.body();
                bodyStream = attachmentBody.byteStream();
                File thumbnailFile = getThumbnailFile(context, attachmentUri);
                // The thumbnail is written directly under its final cache name, replacing any
                // existing file; try-with-resources closes the output on every exit.
                try (OutputStream output = new FileOutputStream(thumbnailFile)) {
                    IOUtils.copy(bodyStream, output);
                    output.flush();
                }
                return Uri.fromFile(thumbnailFile);
            } else {
                // 415: Unsupported Media Type
                if (code == 415) {
                    // doCommand catches neither of these exceptions, so both reach the caller
                    // without the thumbnail file being deleted; a caller can catch this subtype to
                    // handle status 415 apart from other failures.
                    throw new AttachmentTypeNotSupportedException("Could not get attachment for this type");
                } else {
                    throw new CommandException("DownloadAttachmentThumbnailCommand Attachment could not get downloaded -> Status " + code);
                }
            }
        } finally {
            // Only the response byte stream is closed here; the file stream is closed by its own
            // try block.
            Io.closeQuietly(bodyStream);
        }
    }

    /**
     * Example: attachmentUri ../Mail/42/Attachment/3 at 100x80 gives
     * attachment_thumbnail_42_Attachment_3_100x80.temp. A null URI puts the text null into the
     * name through string concatenation.
     */
    public File getThumbnailFile(Context context, String attachmentUri) {
        File cacheDir = context.getCacheDir();
        String fileName = "attachment_thumbnail_" +
                (attachmentUri != null ? attachmentUri
                        .replace("../", "")
                        .replace("Mail/", "")
                        .replace("/", "_") : null) +
                "_" +
                width + "x" + height +
                ".temp";

        return new File(cacheDir, fileName);
    }
}
