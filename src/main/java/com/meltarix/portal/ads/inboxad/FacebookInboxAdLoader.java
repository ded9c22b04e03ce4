/*
 * Decides whether inbox ads may be shown (account not ad-free and NMA enabled) and supplies a
 * fixed list of two placeholder ads at positions 3 and 8. prepareInboxAds starts loading the
 * native ads on the main thread, and getNumberOfInboxAdsForFolder reports a count only once at
 * least one of them has loaded. When ads are not allowed, retrieving removes every stored inbox-ad
 * mail.
 */
package com.meltarix.portal.ads.inboxad;

import android.os.Handler;
import android.os.Looper;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FacebookInboxAdLoader implements InboxAdLoader {
    /**
     * Positions passed to FacebookInboxAd, which become list indexes 2 and 7.
     */
    private static final int FACEBOOK_AD_FIRST_POSITION = 3;
    private static final int FACEBOOK_AD_SECOND_POSITION = 8;
    private boolean isAdFree;
    private MailProviderClient mailProviderClient;
    private boolean isNmaEnabled;
    private List<InboxAd> inboxAdList;

    private CustomFacebookAdManager inboxAdsManager;


    public FacebookInboxAdLoader(CustomFacebookAdManager adsManager, MailProviderClient mailProviderClient, boolean isAdFree,
                                 boolean isNmaEnabled) {
        this.mailProviderClient = mailProviderClient;
        this.isAdFree = isAdFree;
        this.isNmaEnabled = isNmaEnabled;
        this.inboxAdsManager = adsManager;
    }

    @Override
    public void retrieveInboxAdsForFolderType(Account account, int folderType) {
        if (isInboxAdAllowed()) {
            // The returned list is ignored; the call only builds and caches it.
            getFacebookInboxAds();
        } else {

            mailProviderClient.removeAllInboxAdMails();
            Timber.d("No Inbox Ad allowed, All Inbox Ads removed");
        }
    }

    @Override
    public int getNumberOfInboxAdsForFolder(Account account, long folderId) {
        int result = 0;
        if (inboxAdsManager.atLeastOneAdLoaded()) {
            // Account and folder do not affect the count: it is 2 once ads are allowed and one has
            // loaded, otherwise 0.
            retrieveInboxAdsForFolderType(account, 0);
            if (inboxAdList != null) {
                result = inboxAdList.size();
            }
        }
        return result;
    }

    public List<InboxAd> getFacebookInboxAds() {
        // Built once and cached, so later calls return the same instances and UUIDs; if ads were
        // never allowed the result stays null.
        if (isInboxAdAllowed() && inboxAdList == null) {
            inboxAdList = new ArrayList<>();
            inboxAdList.add(new FacebookInboxAd(FACEBOOK_AD_FIRST_POSITION));
            inboxAdList.add(new FacebookInboxAd(FACEBOOK_AD_SECOND_POSITION));
        }
        return inboxAdList;
    }

    public void prepareInboxAds() {
        if (isInboxAdAllowed()) {
            // Posting to the main looper runs loadAds later on the main thread, whichever thread
            // calls this.
            new Handler(Looper.getMainLooper()).post(() -> inboxAdsManager.loadAds());
        }
    }

    private boolean isInboxAdAllowed() {
        return !isAdFree && isNmaEnabled;
    }

}
