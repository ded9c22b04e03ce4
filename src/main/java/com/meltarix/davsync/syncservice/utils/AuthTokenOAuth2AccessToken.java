package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.scope.StringScope;
import org.dmfs.rfc5545.DateTime;

/**
 * An OAuth2AccessToken backed by AccountManager. It has no refresh token. The token is fetched on
 * first use and then kept for the life of the instance.
 */
public final class AuthTokenOAuth2AccessToken implements OAuth2AccessToken
{

    public final AccountManager accountManager;
    public final Account account;
    public final StringScope scope;
    public String cachedAccessToken;


    public AuthTokenOAuth2AccessToken(AccountManager accountManager, Account account, StringScope scope)
    {
        this.accountManager = accountManager;
        this.account = account;
        this.scope = scope;
    }


    @Override
    public boolean hasRefreshToken()
    {
        // refreshToken() throws NoSuchElementException, so callers must check this first.
        return false;
    }


    @Override
    public DateTime expirationDate()
    {
        // the real expiration is not known here, so the token is reported as expiring right now
        return new DateTime(DateTime.UTC, System.currentTimeMillis());
    }


    @Override
    public CharSequence accessToken() throws ProtocolException
    {
        // Once a token is cached it is returned without asking AccountManager again.
        if (cachedAccessToken == null)
        {
            try
            {
                // With i = 3 and the post-decrement, blockingGetAuthToken is called at most 4
                // times: once, then 3 retries.
                int i = 3;

                // retry while the authenticator returns null
                do
                {
                    // This call blocks. The scope string is used as the auth token type. With
                    // notifyAuthFailure set, the user is notified when credentials are needed, and
                    // null is returned.
                    cachedAccessToken = accountManager.blockingGetAuthToken(account, scope.toString(), true);
                }
                while (cachedAccessToken == null && i-- > 0);

                if (cachedAccessToken == null)
                {
                    // This is thrown inside the try, so the catch below turns it into a
                    // ProtocolException as well.
                    throw new IOException("Authenticator did not return an access token.");
                }
                return cachedAccessToken;
            }
            catch (OperationCanceledException | IOException | AuthenticatorException e)
            {
                throw new ProtocolException("can't read authtoken", e);
            }
        }
        return cachedAccessToken;
    }


    @Override
    public CharSequence tokenType()
    {
        // AccountManager hands out bearer tokens.
        return "Bearer";
    }


    @Override
    public OAuth2Scope scope()
    {
        return scope;
    }


    @Override
    public Optional<CharSequence> extraParameter(String parameterName)
    {
        // AccountManager gives the token alone, without the token response's extra parameters.
        return Absent.absent();
    }


    @Override
    public CharSequence refreshToken() throws ProtocolException
    {
        // This is an unchecked exception, not the declared ProtocolException.
        throw new NoSuchElementException("This OAuth2AccessToken doesn't have a refresh token");
    }
}
