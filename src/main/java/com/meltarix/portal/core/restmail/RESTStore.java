/*
 * Checks and establishes a REST login for one account by asking the account's MailCommunicator for
 * a PAC, and turns the outcomes into exceptions or booleans. The constructor stores the account
 * and then has the application component fill the injected fields, which the other methods all
 * rely on. checkSettings throws on each failure. doLogin returns false instead, and keeps a "last
 * login failed" flag on the account so that later calls stop early. A one-time per-account
 * preference clears that flag the first time doLogin runs for the account's UUID.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Editor;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.authentication.util.UasBrandResolver;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.core.exception.AccountLockedException;
import com.meltarix.portal.core.exception.AuthenticationFailedException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import javax.inject.Inject;

import timber.log.Timber;

public class RESTStore {

    private final Account account;
    private final DoAdditionalServiceCommand doAdditionalServiceCommand;

    @Inject
    Context applicationContext;

    @Inject
    Preferences preferences;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    LogoutEventManager logoutEventManager;

    /**
     * Folder names that nameFrom returns, one for each numeric folder type value.
     */
    public static final String FOLDERTYPE_DRAFTS = "DRAFTS";
    public static final String FOLDERTYPE_SPAM = "SPAM";
    public static final String FOLDERTYPE_TRASH = "TRASH";
    public static final String FOLDERTYPE_UNKNOWN = "SPAM_UNKNOWN";
    public static final String FOLDERTYPE_INBOX = "INBOX";
    public static final String FOLDERTYPE_OUTBOX = "OUTBOX";
    public static final String FOLDERTYPE_SENT = "SENT";
    public static final String FOLDERTYPE_ARCHIV = "ARCHIV";
    public static final String FOLDERTYPE_DEFAULT = "USER_DEFINED";


    //Server should check in every 3 hours when incoming pushes are active
    public static final int POLL_INTERVAL_FOR_PUSH_CAPABLE = 3 * 60;

    //Server should check in every 0.5 hours if the account does not have push incoming active
    public static final int POLL_INTERVAL_DEFAULT_WITHOUT_PUSH = 30;

    public static final String SCHEME = "rest";

    public RESTStore(Account account) {

        this.account = account;
        // Fills applicationContext, preferences, mailCommunicatorProvider and logoutEventManager.
        // Until this returns, those fields are still null.
        ComponentProvider.getApplicationComponent().inject(this);

        this.doAdditionalServiceCommand = new DoAdditionalServiceCommand(account);
    }

    /**
     * Maps the folder type's numeric value to a name constant: 0 gives INBOX, 3 gives TRASH and 8
     * gives ARCHIV. Any value outside 0 to 8 gives null, so callers must handle a missing name.
     */
    public static String nameFrom(FolderType.ImapFolder folderType) {
        switch (folderType.getValue()) {
            case 0:
                return FOLDERTYPE_INBOX;
            case 1:
                return FOLDERTYPE_DRAFTS;
            case 2:
                return FOLDERTYPE_SENT;
            case 3:
                return FOLDERTYPE_TRASH;
            case 4:
                return FOLDERTYPE_OUTBOX;
            case 5:
                return FOLDERTYPE_SPAM;
            case 6:
                return FOLDERTYPE_UNKNOWN;
            case 7:
                return FOLDERTYPE_DEFAULT;
            case 8:
                return FOLDERTYPE_ARCHIV;
            default:
                return null;
        }
    }

    /**
     * Returns normally only when a non-null PAC comes back. A LoginException with reason 21
     * becomes AccountLockedException, and any other LoginException becomes
     * AuthenticationFailedException. An unavailable account, a RequestException or a null PAC each
     * become a plain MessagingException.
     */
    public void checkSettings() throws MessagingException {
        PacExposer pac;
        try {
            pac = getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        } catch (LoginException e) {
            Timber.e(e, "Error while checking settings");
            // reason 21: account locked
            if (e.reason == 21) {
                throw new AccountLockedException();
            }
            throw new AuthenticationFailedException("invalid credentials");
        } catch (RequestException e) {
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        }

        if (pac == null) {
            throw new MessagingException("Login failed during checkSettings. PAC is null.");
        }
    }

    /**
     * Only checkSettings goes through this method. doLogin and getPac call
     * mailCommunicatorProvider directly, so overriding this does not change them.
     */
    @VisibleForTesting
    protected MailCommunicator getMailCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }


    /**
     * Makes a full PAC request on every call. A null PAC, or any of the three exceptions getPac
     * swallows, counts as needing a login.
     */
    public boolean isLoginNeeded() {
        return getPac() == null;
    }

    /**
     * Returns true only when a non-null PAC is obtained, after running the additional service
     * calls. Every other path returns false, and the caught exceptions never escape.
     */
    public boolean doLogin() {
        // Clears a stale failed flag at most once per account UUID, because the check also turns
        // its own preference off.
        if (shouldResetLastTimeLoginFail(account)) {
            account.setLastLoginFailed(false);
        }

        // A remembered failure returns before any network call and reports a logout with reason
        // 20, the same reason that sets the flag further down.
        if (account.getLastLoginFailed()) {
            Timber.w("Login Failed permanently -> doLogin() -> RestStore…");
            // reason 20: login failed
            logoutEventManager.onLogoutReceived(account.getLoginName(), 20);
            return false;
        }
        Timber.v("Login User: doLogin called...");

        // Falls back to the email as the login name and saves it, so later calls find the name
        // already set.
        if (account.getLoginName() == null) {
            account.setLoginName(account.getEmail());
            account.save(preferences, true);
        }

        // A brand with no UAS base URL, or with no REST service id, ends the login with false
        // before any PAC request is made.
        String uaServer = UasBrandResolver.getUasBaseUrl(applicationContext, AccountBrand.getFromInt(account.getBrand()));
        if (uaServer == null) {
            Timber.e("uasServer == null, cannot create login logic");
            return false;
        }

        String serviceId = UasBrandResolver.getRestServiceId(applicationContext, AccountBrand.getFromInt(account.getBrand()));
        if (serviceId == null) {
            Timber.e("serviceId == null, cannot create login logic");
            return false;
        }

        PacExposer pac;

        Timber.d("RESTStore trying login");
        try {
            pac = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();

        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            return false;
        } catch (LoginException e) {
            // status 0: logged out
            if (e.status == 0) {
                Timber.e(e, "The code is LOGGED_OUT");
                // reason 20: login failed, remembered so later logins stop early
                if (e.reason == 20) {
                    // Saving the flag makes later doLogin calls return false at the early check
                    // above, without contacting the server.
                    account.setLastLoginFailed(true);
                    account.save(preferences, true);
                }
            } else {
                Timber.w(e, "Exception while trying to get PAC");
            }
            return false;
        } catch (RequestException e) {
            Timber.w(e, "A request exception");
            return false;
        }
        if (pac != null) {
            // Failures in the service calls are only logged, so the login still reports success.
            doAdditionalServiceCalls();
            return true;
        }
        return false;
    }

    public void doAdditionalServiceCalls() {
        try {
            doAdditionalServiceCommand.doCommand();
        } catch (CommandException e) {
            Timber.e(e, "some error happened during executing additionalServiceCalls");
        }
    }


    /**
     * Logs and swallows each of the three failures and returns null. Callers therefore cannot tell
     * a failed request from a null PAC.
     */
    protected PacExposer getPac() {
        try {
            return mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Was not able to get a mail communicator");
        } catch (LoginException e) {
            Timber.w(e, "Was not able to login");
        } catch (RequestException e) {
            Timber.w(e, "Geting context failed");
        }
        return null;
    }

    /**
     * Reads the key made of the account UUID plus ".resetLastTimeLoginFail", which defaults to
     * true when absent. On true it writes false back, so it answers true only once for as long as
     * that stored value stays false.
     */
    private boolean shouldResetLastTimeLoginFail(Account account) {
        boolean result = preferences.getPreferences()
                .getBoolean(account.getUuid() + ".resetLastTimeLoginFail", true);
        if (result) {
            Editor mPreferencesEditor = preferences.getPreferences().edit();
            mPreferencesEditor.putBoolean(account.getUuid() + ".resetLastTimeLoginFail", false);
            mPreferencesEditor.apply();
        }
        return result;
    }
}
