/*
 * Exchanges a user name and password for a login token by posting a UTF-8 form to a brand-specific
 * URL chosen from the account. authenticate delegates to requestLoginToken, which builds the
 * request through createLoginTokenRequest and getLoginTokenUrl, runs it synchronously on the
 * injected OkHttpClient and, on status 201 with a body, returns the body text with a fixed URN in
 * front. Any other status or a missing body yields null, while I/O failures propagate as
 * IOException.
 */
package com.meltarix.portal.network.auth;

import android.content.Context;
import android.os.Build;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class LegacyTokenAuthenticator {

    /**
     * Prepended to the raw response text, so a body of abc becomes urn:password:mobiletoken:abc.
     */
    private static final String RECEIVED_TOKEN_PREFIX = "urn:password:mobiletoken:";
    private static final String LOGINCLIENTTYPE_MOBILEDEVICE = "mobiledevice";

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    private final Account account;
    private final String appIdentifier;

    public LegacyTokenAuthenticator(Account account) {
        // Injection must come first: context is null until the component fills it, and the line
        // below reads it to build appIdentifier, so app name Foo on model Bar gives Foo - Bar.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        appIdentifier = context.getString(R.string.app_name) + " - " + Build.MODEL;
    }

    /**
     * Tries to perform the authentication at legacy API and returns received token or null.
     *
     * <p>This method will not write or modify any local data objects.
     *
     * @param userName will be used to compute the respective email-address
     * @param password as provided by the user
     * @return A {@code String} with the received token, or {@code null}, if REST-call to
     *     logintoken-service failed.
     * @throws IOException
     */
    public String authenticate(final String userName, final String password)
            throws IOException {
        return requestLoginToken(userName, password);
    }

    private String requestLoginToken(final String username, final String password)
            throws IOException {
        final Request request = createLoginTokenRequest(username, password);
        final Response response = okHttpClient.newCall(request).execute();
        // execute blocks until the response arrives; the try-with-resources below closes the body
        // on every return path, including both early null returns.
        final int resultCode = response.code();
        try (ResponseBody responseBody = response.body()) {
            // Only 201 counts as success; any other code, 200 included, is logged with its status
            // message and turned into null.
            if (resultCode != 201) {
                Timber.e(
                        "getLoginToken: (no logintoken received) result-code = %d (%s) != NetworkConstants.Status.CREATED. ",
                        resultCode, response.message());
                return null;
            }
            if (responseBody == null) {
                Timber.e(
                        "getLoginToken: (no logintoken received) empty responseBody. Response status line: '%d: %s'",
                        resultCode, response.message());
                return null;
            }
            return RECEIVED_TOKEN_PREFIX + responseBody.string();
        }
    }

    protected String getLoginTokenUrl() {
        // Checks the brand flags in a fixed order and uses the first one that is true; an account
        // matching none yields null. Because the method is protected, a subclass may supply a
        // different URL.
        return account.isWEBDE() ? context.getString(R.string.WEBDE_create_logintoken_url) :
                account.isMailcom() ? context.getString(R.string.MAILCOM_create_logintoken_url) :
                        account.isGMXNet() ? context.getString(R.string.GMX_create_logintoken_url) :
                                account.isEue() ? context.getString(R.string.EUE_create_logintoken_url) :
                                        account.isGMXCom() ? context.getString(R.string.GMXCOM_create_logintoken_url) :
                                                null;
    }

    private Request createLoginTokenRequest(final String username, String password) {
        Request request = null;
        final String loginTokenUrl = getLoginTokenUrl();
        // Without a URL no request is built and null is returned.
        if (loginTokenUrl != null) {
            final Request.Builder builder = new Request.Builder();
            builder.url(loginTokenUrl);
            // The user name is wrapped into a mailto identifier URN, so user becomes
            // urn:identifier:mailto:user, and the token is requested as PERMANENT for a mobile
            // device client, labelled with appIdentifier.
            builder.post(new FormBodyWithUtf8.Builder()
                    .add("identifierUrn",
                            "urn:identifier:mailto:" +
                                    username)
                    .add("password", password)
                    .add("identifier", appIdentifier)
                    .add("durationType", "PERMANENT")
                    .add("loginClientType", LOGINCLIENTTYPE_MOBILEDEVICE)
                    .build());
            request = builder.build();
        }
        return request;
    }

}
