/*
 * Builds a public share link for the selected account from a share identifier. It takes the
 * service id from the text between the first '@' and the next '/' of the share, or else from the
 * account's user info. It then reads the account's login session and fills that session's sharing
 * URI template. For example, share "abc@svc1/tok" with template "x/<osServiceId>/<token>" gives
 * "x/@svc1/tok". The result is an empty string when no account is selected, no service id is
 * found, or no sharing URI can be read.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.lib.mobilecontext.MobileContext;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.network.SessionController;

public final class ShareUrlConstructor {

    public final SessionController sessionController;

    public final OnlineStorageAccountManager onlineStorageAccountManager;

    public ShareUrlConstructor(
            final SessionController sessionController,
            final OnlineStorageAccountManager onlineStorageAccountManager
    ) {
        this.sessionController = sessionController;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    public final String constructShareUrl(final String share) {
        final OnlineStorageAccount account = onlineStorageAccountManager.getSelectedAccount();
        if (account == null) {
            return "";
        }

        String osServiceId = null;
        // Only a share containing '@' is parsed; otherwise osServiceId stays null and the account
        // value is used.
        if (share.contains("@")) {
            osServiceId = share.substring(share.indexOf('@') + 1);
            osServiceId = osServiceId.substring(0, osServiceId.indexOf('/'));
        }
        if (StringUtils.isEmpty(osServiceId)) {
            osServiceId = account.getUserAccountInfoManager().getOsServiceId();
        }

        final AccountId accountId = account.getAccountId();
        String shareUrl = "";
        // Without a service id no template is filled, and the method returns the empty string set
        // above.
        if (!StringUtils.isEmpty(osServiceId)) {
            final SmartDriveLoginSession session = readLoginSession(accountId.getValue());
            final MobileContext pacExposer = (session != null) ? session.getPacExposer() : null;
            String sharingUri = null;
            // sharingUri stays null when the session can't be read or has no pac exposer, which
            // also leaves the result empty.
            if (pacExposer != null) {
                final String accountIdValue = accountId.getValue();
                final SmartDriveLoginSession loginSession = readLoginSession(accountIdValue);
                final MobileContext currentPacExposer = (loginSession != null) ? loginSession.getPacExposer() : null;
                sharingUri = (currentPacExposer != null) ? currentPacExposer.getSharingUri() : null;
            }
            if (sharingUri != null) {
                // The token is everything after the last '/', or the whole share when it has no
                // '/'.
                final String token = share.substring(share.lastIndexOf('/') + 1);
                shareUrl = sharingUri
                        .replace("<osServiceId>", "@" + osServiceId)
                        .replace("<token>", token);
            }
        }

        return shareUrl;
    }

    /**
     * Returns the login session of the account, or null if it can't be read.
     */
    private SmartDriveLoginSession readLoginSession(final String accountIdValue) {
        // Any Throwable becomes null, so a failed session read gives an empty URL rather than an
        // exception for the caller.
        try {
            return sessionController.getLoginSession(accountIdValue);
        } catch (Throwable e) {
            return null;
        }
    }
}
