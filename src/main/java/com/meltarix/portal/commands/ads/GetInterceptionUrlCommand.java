/*
 * Builds the Uri of an interception page for one account by combining data fetched from the server
 * with a one-time token. doCommand first asks the account's MailCommunicator for interception data
 * and keeps the first entry. It then loads the Account from Preferences, gets an access token
 * through Android's AccountManager and trades it for a one-time token over the no-redirect
 * OkHttpClient. Finally it rebuilds the frontend URL from the response and adds four query
 * parameters. The injected fields are filled in the constructor, so they are set before doCommand
 * can run.
 */
package com.meltarix.portal.commands.ads;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.network.NoRedirectHttpClient;
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.lib.ott.OttRequest;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.InterceptionUrlResponse;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Returns a URL a user can use to access interception page.
 */
public class GetInterceptionUrlCommand implements Command<Uri> {

    /**
     * Sent as the tgt parameter; appendQueryParameter percent-encodes it, so its own ?, : and =
     * characters do not break the outer query string.
     */
    private static final String INTERCEPTION_TARGET_URL = "http://mobileapp.action/?mobileAction=mobile:interception:close";
    private static final String TARGET_URL_PARAM = "tgt";
    private static final String OTT_URL_PARAM = "ott";
    private static final String TSID_VALUE_ANDROID_MOBILE = "AndroidMobile";
    private static final String TSID_URL_PARAM = "tsid";
    private static final String INTERCEPTIONTYPE_URL_PARAM = "interceptiontype";

    /**
     * The same key selects both the communicator used for the server call and the Account read
     * from Preferences.
     */
    private final String accountUuid;

    /**
     * Package-visible so the members injector in this package can assign it; here it is used only
     * to build the OttClient for the one-time token request.
     */
    @Inject
    @NoRedirectHttpClient
    OkHttpClient okHttpClient;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    Context context;

    public GetInterceptionUrlCommand(String accountUuid) {
        // Injection happens inside the constructor, so a command made with a plain new call has
        // all its dependencies before doCommand is called.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountUuid = accountUuid;
    }

    @Override
    public Uri doCommand() throws CommandException {
        // Server data is fetched before the account check, so a failed fetch throws
        // CommandException even when the account is fine, and no token is requested in that case.
        InterceptionUrlResponse interceptionUrlResponse = getInterceptionUrlResponse();
        Account account = preferences.getAccount(accountUuid);
        // A missing OTT login URL is treated like a missing account because the one-time token
        // request below passes it on.
        if (account == null || account.getOTTLoginUrl() == null) {
            throw new CommandException("Account data not available");
        }

        String accessToken = getAccessToken(account);

        OneTimeTokenProvider oneTimeTokenProvider = new OneTimeTokenProvider(OttClient.Companion.of(okHttpClient));
        String oneTimeToken = oneTimeTokenProvider.createOneTimeToken(new OttRequest(accessToken, account.getOTTServiceId(), account.getOTTLoginUrl(), account.getBrand()));

        Uri interceptionFrontendUrl = Uri.parse(interceptionUrlResponse.interceptionFrontendUrl);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(interceptionFrontendUrl.getScheme());
        builder.authority(interceptionFrontendUrl.getAuthority());
        builder.path(interceptionFrontendUrl.getPath());
        builder.appendQueryParameter(INTERCEPTIONTYPE_URL_PARAM, interceptionUrlResponse.interceptionType);
        builder.appendQueryParameter(OTT_URL_PARAM, oneTimeToken);
        builder.appendQueryParameter(TARGET_URL_PARAM, INTERCEPTION_TARGET_URL);
        builder.appendQueryParameter(TSID_URL_PARAM, TSID_VALUE_ANDROID_MOBILE);

        return builder.build();
    }

    /**
     * Entries after the first are ignored. A null or empty list, a null first entry, or an empty
     * frontend URL or type all raise the same CommandException, and AccountUnavailableException or
     * RequestException are logged and wrapped as its cause.
     */
    private InterceptionUrlResponse getInterceptionUrlResponse() throws CommandException {
        try {
            List<InterceptionUrlResponse> responseBody = getCommunicator(accountUuid).getInterceptionUrl().body();
            if (responseBody != null && responseBody.size() != 0) {
                InterceptionUrlResponse interceptionUrlResponse = responseBody.get(0);
                if (interceptionUrlResponse != null && !TextUtils.isEmpty(interceptionUrlResponse.interceptionFrontendUrl) && !TextUtils.isEmpty(interceptionUrlResponse.interceptionType)) {
                    Timber.d("Got non authorised Interception url: %s", interceptionUrlResponse.interceptionFrontendUrl);
                    return interceptionUrlResponse;
                } else {
                    throw new CommandException("Interception could not be retrieved");
                }
            } else {
                throw new CommandException("Interception could not be retrieved");
            }
        } catch (AccountUnavailableException | RequestException e) {
            Timber.e(e, "Interception could not be retrieved");
            throw new CommandException("Interception could not be retrieved", e);
        }
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    /**
     * Looks up the Android account through the context and returns the access token as a string,
     * which doCommand passes into the OttRequest.
     */
    private String getAccessToken(Account account) throws OttAuthenticatorException {
        AccountManager accountManager = AccountManager.get(context);
        AccessTokenProvider accessTokenProvider = AccessTokenProvider.newInstance(accountManager, account.getAndroidAccount(context));
        return accessTokenProvider.getOttAccessTokenBlocking();
    }
}
