/*
 * Copies inbox ads stored per account in InboxAdsDatabase into the mail database, once for each
 * inbox-ad folder of the account. Each refresh queues removal of the folder's old ad rows, then
 * one mail row per stored ad with sanitized HTML and a fallback promo label, and commits the
 * batch. Because the removal is queued before the emptiness check, an account with no stored ads
 * still commits the removal. Each stored ad is cast to InboxAdResponse, so the list is expected to
 * hold only that type.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.MailSyncState;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.html.HtmlSanitizer;

import java.util.List;

import timber.log.Timber;

public class UimInboxAdDbInserter extends InboxAdDbInserter {

    private MailProviderClient mailProviderClient;
    private Context applicationContext;

    private FolderProviderClient folderProviderClient;

    UimInboxAdDbInserter(Context applicationContext, MailProviderClient mailProviderClient, FolderProviderClient folderProviderClient) {
        this.mailProviderClient = mailProviderClient;
        this.applicationContext = applicationContext;
        this.folderProviderClient = folderProviderClient;
    }

    @Override
    public void refreshInboxAds(Account account) {
        for (final Long inboxAdFolderId : folderProviderClient.getInboxAdFolderIdsForAccount(account.getId())) {
            refreshInboxAdsInMailDB(account, inboxAdFolderId);
        }
    }

    /**
     * Looks ads up by account UUID, whereas the folder lookup uses the numeric account id.
     */
    private List<InboxAd> getInboxAdsForAccount(Context context, String accountUuId) {
        return InboxAdsDatabase.getInstance(context).getMessagesByAccountUuid(accountUuId);
    }

    private void refreshInboxAdsInMailDB(Account account, long folderId) {
        List<InboxAd> listOfInboxAd = getInboxAdsForAccount(applicationContext, account.getUuid());
        Timber.d("Refresh InboxAd amount %s", listOfInboxAd.size());

        final MailProviderBatchOperation operation = new MailProviderBatchOperation();
        operation.reset();

        operation.removeOldInboxAdsForFolder(account.getId(), listOfInboxAd, folderId);

        Cursor mailsCursor = null;
        try {

            if (!listOfInboxAd.isEmpty()) {
                final String[] projection = {"_id", "internal_date"};
                // The cursor is opened only when there are ads to date.
                mailsCursor = mailProviderClient.getAllMailsCursor(folderId, false, false, projection);

                for (InboxAd inboxAd : listOfInboxAd) {

                    addInboxAdToBatch(account.getId(), folderId, operation, mailsCursor, (InboxAdResponse) inboxAd);
                }

            }

            operation.commit();
        } catch (OperationApplicationException | RemoteException e) {
            // Provider failures are logged, not rethrown, so the other folders are still
            // refreshed.
            Timber.e(e, "InboxAd", "failed to add InboxAd ");
        } finally {
            Io.closeQuietly(mailsCursor);
        }
    }

    /**
     * Turns one stored ad into a queued mail row in the given batch, dated from its position and
     * the folder's mails.
     */
    void addInboxAdToBatch(long accountId, long folderId, MailProviderBatchOperation operation, Cursor mailsCursor, InboxAdResponse inboxAdResponse) {
        final long inboxAdDate = getInboxAdDate(inboxAdResponse.getPosition(), mailsCursor);
        String promoText = inboxAdResponse.getPromotext();
        // A null or empty promo text falls back to the advertisement_label string, which then
        // fills two columns.
        if (TextUtils.isEmpty(promoText)) {
            promoText = applicationContext.getString(R.string.advertisement_label);
        }
        Timber.i("UUID InboxAd: %s", inboxAdResponse.getUuid());
        // The HTML body is sanitized before it is stored in the mail row.
        String sanitizedContent = HtmlSanitizer.sanitize(inboxAdResponse.getHtmlContent());
        // Subject, sender, content URL, promo text twice, sanitized body and preview text twice
        // are stored; the unread flag is the inverse of isRead, icon and opt-out URLs are kept,
        // and the row is marked SYNCED.
        operation.addMail(inboxAdResponse.getUuid(), folderId, accountId, inboxAdResponse.getSubject(), inboxAdResponse.getSender(),
                inboxAdResponse.getContentUrl(), null, null, null, null, inboxAdDate, inboxAdDate, promoText, promoText, sanitizedContent,
                inboxAdResponse.getPreviewText(), inboxAdResponse.getPreviewText(), false, !inboxAdResponse.isRead(), false, false, false, MailSyncState.SYNCED.ordinal(), inboxAdResponse.getIconURI(),
                inboxAdResponse.getOptOutUrl(), true, true, true, null, null, inboxAdResponse.getType(), true, true);
    }
}
