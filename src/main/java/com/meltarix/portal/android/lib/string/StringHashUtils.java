package com.meltarix.portal.android.lib.string;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * Capsulates String Hash functionality.
 */
public final class StringHashUtils {

    /**
     * Converts a String into a md5 value.
     *
     * @param value string which is converted to a md5 value.
     * @return md5 value or INVALID_MD5 if the MD5 hash couldn't be created.
     */
    public static String md5(final String value) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes as that
            // charset's bytes. A null value throws NullPointerException, which is not caught here.
            md.update(value.getBytes());

            final byte[] md5 = md.digest();

            final StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < md5.length; i++) {
                // The mask turns the signed byte into 0..255, so -1 becomes "ff" rather than
                // "ffffffff".
                final String s = Integer.toHexString(md5[i] & 0xFF);
                // Pad single digits, e.g. 0x0a gives "a" and becomes "0a", so the result is always
                // 32 hex chars.
                if (s.length() < 2) {
                    stringBuilder.append('0');
                }

                stringBuilder.append(s);
            }

            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException nsae) {
            Timber.e(nsae, "Example md5 failed ");
        }

        // Reached only when MD5 is unavailable.
        return "INVALID_MD5";
    }
}
