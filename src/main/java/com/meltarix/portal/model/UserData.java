/*
 * Parses the user-info part of a store URI into either a decrypted login token or a username and
 * password, which the getters then return. All parsing happens once in the constructor. At most
 * one credential form is filled and the other fields stay null.
 */
package com.meltarix.portal.model;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Objects;

import timber.log.Timber;

public class UserData {

    private String mUsername;
    private String mPassword;
    private String mLoginToken;

    public UserData(URI storeUri) {
        // A null URI fails here with NullPointerException. A URI without user info fails just
        // below with IllegalArgumentException.
        Objects.requireNonNull(storeUri);

        String userInfo = storeUri.getUserInfo();

        if (userInfo == null) {
            throw new IllegalArgumentException("No userinfo in URI");
        }

        try {
            // Token form: the whole user-info string, prefix included, is handed to decryptToken.
            // The helper is built from the application context that the component provider holds.
            if (userInfo.startsWith("urn:password:mobiletoken:")) {
                EncryptHelper encryptHelper = EncryptHelper.getInstance(ComponentProvider.getApplicationComponent().getApplicationContext());
                mLoginToken = encryptHelper.decryptToken(userInfo);
            } else {
                // split drops trailing empty parts, so "alice:" yields one part and an empty
                // password. "::" yields zero parts and reaches the throw below.
                String[] userInfoParts = userInfo.split(":");
                // With three parts the first is skipped, so "x:alice:s%40cret" gives username
                // alice and password s@cret.
                if (userInfoParts.length == 3) {
                    mUsername = decodeURLEncodedString(userInfoParts[1]);
                    mPassword = decodeURLEncodedString(userInfoParts[2]);
                } else if (userInfoParts.length == 2) {
                    mUsername = decodeURLEncodedString(userInfoParts[0]);
                    mPassword = decodeURLEncodedString(userInfoParts[1]);
                } else if (userInfoParts.length == 1) {
                    mUsername = decodeURLEncodedString(userInfoParts[0]);
                    mPassword = "";
                } else {
                    // Reached for zero or four and more parts. The catch below only takes
                    // UnsupportedEncodingException, so this escapes the constructor.
                    throw new RuntimeException("Something went really wrong with UserData");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On a decoding failure the object is still built, and any field not set before the
            // failure stays null.
            Timber.e(e, "Couldn't urldecode username or password.");
        }
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    /**
     * Percent-decodes as UTF-8. Under URLDecoder rules a '+' also becomes a space.
     */
    private static String decodeURLEncodedString(String encodedString) throws UnsupportedEncodingException {
        return URLDecoder.decode(encodedString, "UTF-8");
    }
}
