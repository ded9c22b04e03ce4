/*
 * Downloads one mail's body from the server, writes it to a local file and records the resulting
 * body state in the mail repository. doCommand reads the mail row through getMailCursor and marks
 * the body state 3. It then picks the text or HTML endpoint from pgpType and branches on the HTTP
 * status. On 200, handleSuccessResponse calls the static persistBody, which stores the stream
 * either byte for byte or through HtmlSanitizer and reports a state code in PersistResult. The
 * communicator field is set by doCommand and read by handleSuccessResponse, so
 * handleSuccessResponse relies on doCommand having run first.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.html.HtmlSanitizer;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.interactive_email.repository.IsInteractiveEmailEnabledForTrustedPartnerUseCase;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Downloads a mail body via rest and stores the file on the internal storage.
 */
public final class DownloadBodyRestCommand implements Command {

    public final long mailId;
    public final Account account;
    /**
     * Assigned at the start of each doCommand run for the account's uuid and reused by
     * handleSuccessResponse for the follow-up HTML request, so it stays null until doCommand has
     * run.
     */
    @Nullable public MailCommunicator communicator;
    public final MailCommunicatorProvider mailCommunicatorProvider;
    public final Context context;
    public final MailRepository mailRepository;
    public final MailAppMonProxy appMonProxy;
    public final EncryptedMailDecider encryptedMailDecider;
    public final IsInteractiveEmailEnabledForTrustedPartnerUseCase isInteractiveEmailEnabledForTrustedPartnerUseCase;
    public final MailProviderClient mailProviderClient;

    /**
     * @param account account the mail belongs to.
     * @param mailId  Mail id.
     */
    public DownloadBodyRestCommand(final Account account, final long mailId) {
        // The cast requires the application component to be the live Dagger implementation,
        // otherwise construction fails with ClassCastException; every dependency is resolved once
        // here, at construction time.
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl appComponent =
            (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        mailProviderClient = appComponent.provideMailProviderClientProvider.get();
        mailRepository = appComponent.provideMailRepositoryProvider.get();
        context = appComponent.provideApplicationContextProvider.get();
        mailCommunicatorProvider = appComponent.provideMailCommunicatorProvider.get();
        appMonProxy = appComponent.mailAppMonProxyProvider.get();
        encryptedMailDecider = appComponent.encryptedMailDeciderProvider.get();
        isInteractiveEmailEnabledForTrustedPartnerUseCase = appComponent
            .isInteractiveEmailEnabledForTrustedPartnerUseCaseImplProvider.get();
        this.mailId = mailId;
        this.account = account;
    }

    /**
     * Returns null when the response has no body. Otherwise it returns a result whose
     * mailBodyState is 1 on success, 5 on IOException or 4 on any other exception, and hasImage is
     * set only by the HTML paths. PGP bodies are copied unchanged. Other bodies are parsed as
     * HTML, sanitized unless skipSanitization is true.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static PersistResult persistBody(
        @NonNull final Response response, @NonNull final File bodyFile, final boolean isPGPMailBody,
        final boolean skipSanitization
    ) {
        final Object responseBody = response.body();
        final Headers headers = response.raw().headers();

        if (null == responseBody) {
            return null;
        }

        try {
            PersistResult persistBodyResult = new PersistResult();

            boolean hasImages = false;

            // PGP content is kept byte-exact because HTML parsing or sanitizing would alter it.
            if (isPGPMailBody) {
                BodyFileHelper.copyInputStreamToFile(((ResponseBody) responseBody).byteStream(), bodyFile);
            } else {
                if (skipSanitization) {
                    // A missing Content-Type header falls back to UTF-8 HTML.
                    final String contentType = headers.get("Content-Type");
                    hasImages = HtmlSanitizer.parseAndSaveHTMLToFileWithoutSanitization(
                        ((ResponseBody) responseBody).byteStream(),
                        bodyFile,
                        contentType == null ? "text/html;charset=utf-8" : contentType
                    );
                } else {
                    final String contentType = headers.get("Content-Type");
                    hasImages = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(
                        ((ResponseBody) responseBody).byteStream(),
                        bodyFile,
                        contentType == null ? "text/html;charset=utf-8" : contentType);
                }
            }

            persistBodyResult.mailBodyState = 1;
            persistBodyResult.hasImage = hasImages;

            return persistBodyResult;
        } catch (IOException e) {
            // bodyFile.delete() runs as the log argument, so the partly written file is removed
            // and whether deletion succeeded is logged.
            Timber.e(e, "couldn't persist mailBody, lets delete the body file %s", bodyFile.delete());
            return new PersistResult(5);
        } catch (Exception e) {
            // Caught after IOException, so only non-IO failures map to state 4.
            Timber.e(e, "something unexpected happened, lets delete the body file %s", bodyFile.delete());
            return new PersistResult(4);
        }
    }

    /**
     * Returns false when the mail row is missing or has no body URI, and true after a 200 or 404
     * has been handled. Any other status throws CommandException, and RequestException is
     * converted; the cursor is closed on every path by the finally block.
     */
    @Override
    public final Object doCommand() throws CommandException {
        Timber.d("Start DownloadBodyRestCommand");

        BetterCursor cursor = null;

        try {
            communicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid);
            cursor = getMailCursor();

            // A missing row returns before the body state is touched.
            if (null == cursor || !cursor.moveToFirst()) {
                return false;
            }

            final String mailBodyURI = cursor.getString(cursor.getColumnIndexOrThrow("mailBodyURI"));

            if (TextUtils.isEmpty(mailBodyURI)) {
                return false;
            }

            // State 3 is written before the request. The non-200/404 path and the RequestException
            // path both overwrite it with 5.
            mailRepository.updateMailBodyState(3, mailId);
            final String pgpType = cursor.getString(cursor.getColumnIndexOrThrow("pgpType"));
            Response<ResponseBody> response;
            // Example: "../Mail/abc/Body" becomes "Mail/abc/Body", then "Mail/abc", then "abc".
            // The order matters, since "/Body" must be gone before "Mail/" is stripped from the
            // front.
            final String cleanMailBodyUri = mailBodyURI
                .replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "");

            final boolean isPGPMailBody;

            // pgp/mime and pgp/inline both use the text endpoint; any other value, including null,
            // uses the HTML endpoint.
            if (pgpType != null && pgpType.contains("pgp/mime")) {
                isPGPMailBody = true;
                response = communicator.getFullTextBody(cleanMailBodyUri);
            } else if (pgpType != null && pgpType.contains("pgp/inline")) {
                isPGPMailBody = true;
                response = communicator.getFullTextBody(cleanMailBodyUri);
            } else {
                isPGPMailBody = false;
                response = communicator.getFullHtmlBody(cleanMailBodyUri);
            }

            final boolean hasDisplayParts = cursor.getInt(cursor.getColumnIndexOrThrow("hasDisplayParts")) > 0;
            final String userUid = cursor.getString(cursor.getColumnIndexOrThrow("account_uid"));
            boolean skipSanitization = shouldSkipSanitization(cursor);

            String remoteMailUid = cursor.getString(cursor.getColumnIndexOrThrow("remote_mail_uid"));
            // Only the last path segment names the body file, e.g. "f/12/xyz" gives "xyz"; a uid
            // without "/" is used whole.
            String[] remoteMailUidSegments = remoteMailUid.split("/");
            String uid = remoteMailUidSegments[remoteMailUidSegments.length - 1];

            final File tempOrRealFileForMailBody = BodyFileHelper.getNewFileForMailBody(context, userUid, uid);
            final int statusCode = response.raw().code();

            if (statusCode == HttpURLConnection.HTTP_OK) {
                handleSuccessResponse(response, tempOrRealFileForMailBody, isPGPMailBody, pgpType, cleanMailBodyUri, skipSanitization);
            } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // A 404 for a mail with no display parts stores an empty body with state 0 and
                // notifies observers of the single-mail URI; with display parts, the state becomes
                // 5.
                if (!hasDisplayParts) {
                    // no display parts either: store an empty body
                    mailRepository.getMailDao().updateMailHTMLBodyState(0, mailId, "", false);
                    context.getContentResolver().notifyChange(
                        RoomMailProvider.Companion.getSingleMailUri(mailId, RoomMailProvider.Companion.getAuthority(context)), null);
                } else {
                    mailRepository.updateMailBodyState(5, mailId);
                }
            } else {
                // Only 5xx statuses are reported to app monitoring; every unhandled status still
                // sets state 5 and throws.
                if (statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    appMonProxy.sendEvent(AppMonEvents.INSTANCE.getMAIL_DOWNLOAD_FAILED(), "Mail body download failed, HTTP status: " + statusCode);
                }
                Timber.d("Could not download body, set body state to MAIL_BODY_NOT_DOWNLOADED");

                mailRepository.updateMailBodyState(5, mailId);
                throw new CommandException("Could not download Body - " + response.raw().message());
            }

            return true;
        } catch (RequestException e) {
            // Network failures from the communicator calls leave the body marked 5 before being
            // converted into a CommandException.
            mailRepository.updateMailBodyState(5, mailId);
            throw NetworkCommandHelper.convertRequestException(e);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Projects every column doCommand and shouldSkipSanitization read; a null cursor is treated by
     * doCommand as a missing mail.
     */
    public final BetterCursor getMailCursor() {
        List<String> projections = Collections.unmodifiableList(Arrays.asList(
            "bodyDownloaded", "account_uid", "remote_mail_uid",
            "mailBodyURI", "pgpType", "hasDisplayParts", "trusted", "trustedLogoId", "account_uid"));
        return mailProviderClient.getMail(mailId, projections);
    }

    /**
     * On state 1, updateMailHTMLBodyState records the file URI and hasImage, and the single-mail
     * URI is notified; other states are written through updateMailBodyState. A null result writes
     * nothing, leaving whatever state was stored before.
     */
    public final void handleSuccessResponse(
        @NonNull Response<ResponseBody> response, @NonNull File bodyFile, final boolean isPGPMailBody,
        @Nullable String pgpType, @NonNull final String cleanMailBodyUri, final boolean skipSanitization
    ) throws RequestException {
        final PersistResult persistResult = persistBody(response, bodyFile, isPGPMailBody, skipSanitization);

        if (null != persistResult) {

            String bodyUri = Uri.fromFile(bodyFile).toString();

            // When a PGP body turns out not to be encrypted, the first result is discarded. The
            // HTML version is downloaded and written over the same file with isPGPMailBody false,
            // so it goes through the HTML parser.
            if (isPGPMailBody && !encryptedMailDecider.isEncryptedMail(pgpType, bodyUri)) {
                // the body is not encrypted, so fetch and store the HTML body instead
                response = communicator.getFullHtmlBody(cleanMailBodyUri);
                // A null result here, such as an empty HTML response, records nothing for this
                // mail.
                final PersistResult htmlPersistResult = persistBody(response, bodyFile, false, skipSanitization);
                if (null != htmlPersistResult) {
                    if (htmlPersistResult.mailBodyState == 1) {
                        mailRepository.getMailDao().updateMailHTMLBodyState(htmlPersistResult.mailBodyState, mailId, bodyUri,
                            htmlPersistResult.hasImage);
                        context.getContentResolver().notifyChange(
                            RoomMailProvider.Companion.getSingleMailUri(mailId, RoomMailProvider.Companion.getAuthority(context)), null);
                    } else {
                        mailRepository.updateMailBodyState(htmlPersistResult.mailBodyState, mailId);
                    }
                }
            } else {
                if (persistResult.mailBodyState == 1) {
                    mailRepository.getMailDao().updateMailHTMLBodyState(persistResult.mailBodyState, mailId, bodyUri,
                        persistResult.hasImage);
                    context.getContentResolver().notifyChange(
                        RoomMailProvider.Companion.getSingleMailUri(mailId, RoomMailProvider.Companion.getAuthority(context)), null);
                } else {
                    mailRepository.updateMailBodyState(persistResult.mailBodyState, mailId);
                }
            }
        }
    }

    /**
     * True only when trusted is non-zero, trustedLogoId and account_uid are both non-null, and the
     * use case allows interactive email for that pair. For example, trusted=1 with a null logo id
     * returns false without calling the use case.
     */
    public final boolean shouldSkipSanitization(BetterCursor mailCursor) {
        boolean trusted = mailCursor.getInt(mailCursor.getColumnIndexOrThrow("trusted")) != 0;
        String trustedLogoId = mailCursor.getString(mailCursor.getColumnIndexOrThrow("trustedLogoId"));
        String accountId = mailCursor.getString(mailCursor.getColumnIndexOrThrow("account_uid"));

        if (trustedLogoId == null || accountId == null) {
            return false;
        }
        boolean isInteractiveEmailEnabled = isInteractiveEmailEnabledForTrustedPartnerUseCase.invoke(accountId, trustedLogoId);

        return trusted && isInteractiveEmailEnabled;
    }

    @Override
    public final String toString() {
        return "DownloadBodyRestCommand for " + mailId;
    }

    /**
     * The no-argument constructor leaves mailBodyState 0 and hasImage false until persistBody
     * fills them in.
     */
    public static final class PersistResult {
        public PersistResult() {
        }

        public PersistResult(int mailBodyState) {
            // The int code is narrowed to a byte; the codes used in persistBody (4 and 5) fit
            // unchanged.
            this.mailBodyState = (byte) mailBodyState;
            hasImage = false;
        }

        public byte mailBodyState;
        public boolean hasImage;
    }
}
