/*
 * Downloads one mail attachment into the app cache directory and records the local file URI and a
 * status for it in the attachment repository. doCommand returns the attachment unchanged when it
 * already has status 2 and its file still exists. Otherwise it writes status 3, reads the mail row
 * to derive the remote mail id and part, and either reuses a cache file of matching size or
 * fetches the body over the mail REST service. Both of those paths end in updateLocalPathUri, and
 * the caught failures write status 1 before rethrowing. Every repository call blocks the calling
 * thread through runBlocking.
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
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.DownloadAttachmentCallable;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;
import com.meltarix.portal.ui.attachment.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command for downloading Attachments which are a part of a mail.
 */
@SuppressWarnings("PMD.AndroidLogCommitter")
public final class DownloadAttachmentRestCommand implements Command {

    /**
     * The attachment whose id, mailId, attachmentUri, size and name drive the download;
     * updateLocalPathUri overwrites its attachmentLocalPathUri in place, so any caller holding the
     * same object sees the new path.
     */
    public final Attachment attachment;
    public final AttachmentRepository attachmentRepository;
    public final MailProviderClient mailProviderClient;
    public final Context context;
    /**
     * Account whose MailCommunicator carries the network request.
     */
    public final String accountUuid;

    public final MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * Dependencies are pulled from the application component instead of being injected; the cast
     * throws ClassCastException unless that component is a
     * DaggerLiveApplicationComponent.LiveApplicationComponentImpl.
     */
    public DownloadAttachmentRestCommand(String accountUuid, Attachment attachment) {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl component = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        mailProviderClient = component.provideMailProviderClientProvider.get();
        attachmentRepository = component.provideAttachmentRepositoryProvider.get();
        context = component.provideApplicationContextProvider.get();
        mailCommunicatorProvider = component.provideMailCommunicatorProvider.get();
        this.attachment = attachment;
        this.accountUuid = accountUuid;
    }

    @Override
    public Object doCommand() throws CommandException {
        // Everything thrown inside, including the CommandExceptions rethrown below, passes through
        // sneakyThrow without wrapping, so callers get the original exception type.
        try {
            Timber.v("Start DownloadAttachmentRestCommand");

            int existingStatus = attachment.status;
            long attachmentId = attachment.id;

            // With status 2 and a file that still exists at the stored path, nothing is fetched
            // and no status is written. A stored path whose file was removed falls through to a
            // new download.
            if (existingStatus == 2 && attachment.attachmentLocalPathUri != null) {
                File file = new File(attachment.attachmentLocalPathUri.getPath());
                if (file.exists()) {
                    Timber.v("Attachment already downloaded, returning.");
                    return Optional.of(attachment);
                }
            }

            // Status 3 is written and awaited before the mail row is read; each caught failure
            // below overwrites it with 1.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> attachmentRepository.updateAttachmentStatusById(attachmentId, 3, continuation));

            BetterCursor mailCursor = null;
            try {
                mailCursor = getMailCursor(attachment.mailId);
                if (mailCursor != null && mailCursor.moveToFirst()) {
                    String mailBodyURI = mailCursor.getString("mailBodyURI");
                    String remoteUid = createMailUidFromMailUri(mailBodyURI);
                    // The part is the last path segment of the attachment URI, e.g. 3 for a URI
                    // ending in /Attachment/3.
                    String remotePart = Uri.parse(attachment.attachmentUri).getLastPathSegment();

                    File attachmentDataFile = getPotentialTargetFile();
                    // A cache file is reused only when its length in bytes equals the attachment's
                    // size, so a file of any other length leads to a fresh download.
                    if (attachmentDataFile.exists() && attachment.size == attachmentDataFile.length()) {
                        updateLocalPathUri(Uri.fromFile(attachmentDataFile));
                    } else {
                        downloadAttachment(remoteUid, remotePart);
                    }
                    return Optional.of(attachment);
                } else {
                    return new Optional();
                }
            } catch (RequestException e) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> attachmentRepository.updateAttachmentStatusById(attachmentId, 1, continuation));
                throw NetworkCommandHelper.convertRequestException(e);
            } catch (CommandException e) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> attachmentRepository.updateAttachmentStatusById(attachmentId, 1, continuation));
                throw e;
            } catch (IOException e) {
                Timber.w(e, "Attachment could not be downloaded because of network connections");
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> attachmentRepository.updateAttachmentStatusById(attachmentId, 1, continuation));
                throw new CommandException("DownloadAttachmentRestCommand Attachment could not get downloaded/saved", e);
            } finally {
                // Runs on every exit, including the returns inside the try, so the cursor is
                // always closed.
                Io.closeQuietly(mailCursor);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes every occurrence of ../, /Body and Mail/, in that order and anywhere in the string,
     * not only at its ends; e.g. ../Mail/123/Body gives Mail/123/Body, then Mail/123, then 123.
     */
    public static String createMailUidFromMailUri(String mailBodyUri) {
        return mailBodyUri
                .replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "");
    }

    @Override
    public String toString() {
        return "DownloadAttachmentRestCommand for ".concat(attachment.name);
    }

    /**
     * Queries only the three listed columns of the mail row; doCommand reads mailBodyURI from it.
     * Returns null instead of a wrapper when the provider gives no cursor.
     */
    public BetterCursor getMailCursor(long mailId) {
        List<String> columns = List.of("bodyDownloaded",
                "account_id",
                "mailBodyURI");
        Cursor cursor = mailProviderClient.getMail(mailId, columns);
        return cursor != null ? new BetterCursor(cursor) : null;
    }

    public void downloadAttachment(String remoteUid, String remotePart)
            throws RequestException, IOException, CommandException {
        ResponseBody attachmentBody = null;
        InputStream bodyStream = null;
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid);
            DownloadAttachmentCallable downloadCall = new DownloadAttachmentCallable(mailCommunicator,
                    remoteUid, remotePart);
            // The service lookup is checked before any request is sent; without a registered
            // MailRetrofitRestInterface service, ServiceNotInitializedException is thrown and no
            // file is written.
            MailCommunicator.Service service = mailCommunicator.services.get(MailRetrofitRestInterface.class);
            if (service == null) {
                throw new ServiceNotInitializedException(MailRetrofitRestInterface.class);
            }
            // Blocks the calling thread until the request, authorised through the service's OAuth
            // scope provider, completes.
            Response response = mailCommunicator.executeNetworkCallableBlocking(downloadCall, MailRetrofitRestInterface.class,
                    service.oAuthScopeProvider);
            // Only a successful response is saved; any other status becomes a CommandException
            // carrying the HTTP code, which doCommand answers by writing status 1.
            if (response.isSuccessful()) {
                attachmentBody = (ResponseBody) response.body();
                bodyStream = attachmentBody.byteStream();
                Uri uri = saveAttachmentDataToFile(bodyStream, attachment.id);

                updateLocalPathUri(uri);
            } else {
                throw new CommandException("DownloadAttachmentRestCommand Attachment could not get downloaded -> Status " + response.code());
            }
        } finally {
            // Only the byte stream is closed here; saveAttachmentDataToFile reads it but leaves
            // closing it to this block.
            Io.closeQuietly(bodyStream);
        }
    }

    /**
     * Copies the stream into a new file in the cache directory and returns that file's URI.
     * File.createTempFile inserts a generated part between the prefix attachment_<id> and the
     * .temp suffix, so each call creates a distinct file.
     */
    public Uri saveAttachmentDataToFile(InputStream data, long attachmentId) throws IOException {

        File dir = context.getCacheDir();
        File tempFile = File.createTempFile("attachment_" + attachmentId, ".temp", dir);

        OutputStream output = new FileOutputStream(tempFile);
        try {
            IOUtils.copy(data, output);
            output.flush();
        } finally {
            // The output stream is closed even when copying throws; the IOException then reaches
            // doCommand, which writes status 1.
            output.close();
        }

        return Uri.fromFile(tempFile);
    }

    /**
     * The in-memory attachment is updated first. The call then blocks until the database row holds
     * the same URI string and the downloaded status 2.
     */
    public void updateLocalPathUri(Uri uri) {
        try {
            // Because the in-memory path is set before either database write, it stays set even if
            // a blocking write throws.
            attachment.attachmentLocalPathUri = uri;

            long attachmentId = attachment.id;
            String uriString = uri.toString();
            // The path is written before the status, so once status 2 is stored the row already
            // holds the new URI.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> attachmentRepository.updateAttachmentLocalPathURI(attachmentId, uriString, continuation));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> attachmentRepository.updateAttachmentStatusById(attachmentId, 2, continuation));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds, without creating it, the file attachment_<id>.temp in the cache directory, e.g.
     * attachment_7.temp for id 7; doCommand reuses it only when it exists with the expected size.
     */
    public File getPotentialTargetFile() {
        File cacheDir = context.getCacheDir();
        String fileName = "attachment_" + attachment.id + ".temp";

        return new File(cacheDir, fileName);
    }

    /**
     * Rethrows any throwable (e.g. the InterruptedException of runBlocking) without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so no checked exception has to be
        // declared; the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
