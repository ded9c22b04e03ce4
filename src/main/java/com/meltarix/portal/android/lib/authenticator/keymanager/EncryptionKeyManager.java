/*
 * Supplies one AES key per SharedPreferences store. getKey reads a Base64 key stored under "key",
 * or generates a 256-bit key and saves it when none is stored, then caches the result in memory.
 * saveSecretKey refuses to write while getNumberOfSavedKeys finds the key entry or any
 * "key_"-prefixed marker, so a stored key is never overwritten. Each save writes the key and a
 * marker entry together and commits them synchronously.
 */
package com.meltarix.portal.android.lib.authenticator.keymanager;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Creates and stores an AES SecretKey in SharedPreferences.
 */

@Deprecated
public final class EncryptionKeyManager implements KeyManager {
    private static final String PREFS_NAME_KEY = "key";
    private static final String PREFS_KEY_PREFIX = PREFS_NAME_KEY + "_";
    private static final String PREFS_VALUE_HAS_BEEN_SAVED = "has been saved";

    public final SharedPreferences preferences;
    /**
     * Set only inside the synchronized getKey; once non-null, later calls return it without
     * reading preferences again.
     */
    public SecretKey cachedKey;

    public EncryptionKeyManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Generates a random AES SecretKey */
    public static SecretKey generateKey() throws NoSuchAlgorithmException, NoSuchProviderException {
        // Generate a 256-bit key
        final int outputKeyLength = 256;
        SecureRandom secureRandom = new SecureRandom();
        // Do *not* seed secureRandom! Automatically seeded from system entropy.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(outputKeyLength, secureRandom);
        return keyGenerator.generateKey();
    }

    /** @return SecretKey that was retrieved from SharedPreferences or freshly generated */
    @Override
    public synchronized SecretKey getKey() throws KeySaveFailedException {
        try {
            if (cachedKey == null) {
                // The empty default makes a missing entry skip decoding and fall through to
                // generating a key.
                String base64Key = preferences.getString(PREFS_NAME_KEY, "");
                if (!TextUtils.isEmpty(base64Key)) {
                    byte[] key = Base64.decode(base64Key, Base64.DEFAULT);
                    cachedKey = new SecretKeySpec(key, 0, key.length, "AES");
                }
                // Reached only when nothing was stored. The key is saved before it is cached, so a
                // failed save throws KeySaveFailedException with cachedKey still null, and the
                // next call tries again.
                if (cachedKey == null) {
                    SecretKey generatedKey = generateKey();
                    saveSecretKey(generatedKey);
                    cachedKey = generatedKey;
                }
            }

            return cachedKey;
        } catch (NoSuchAlgorithmException e) {
            Timber.w(e, "NoSuchAlgorithmException when trying to get Key");
        } catch (NoSuchProviderException e) {
            Timber.e(e, "NoSuchProviderException");
        }

        // Reached when AES or its provider is unavailable; callers must handle a null key.
        return null;

    }

    @Override
    public int getNumberOfSavedKeys() {
        int numberOfSavedKeys = 0;
        SecretKeySpec key = null;
        // The "key" entry counts once and each "key_" marker counts once more; "key" itself lacks
        // the underscore, so it is not counted twice. After one successful save the count is 2.
        String base64Key = preferences.getString(PREFS_NAME_KEY, "");

        if (!TextUtils.isEmpty(base64Key)) {
            byte[] decodedKey = Base64.decode(base64Key, Base64.DEFAULT);
            key = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
        }

        if (key != null) {
            numberOfSavedKeys++;
        }

        for (String preference : preferences.getAll().keySet()) {
            if (preference.startsWith(PREFS_KEY_PREFIX)) {
                numberOfSavedKeys++;
            }
        }

        return numberOfSavedKeys;
    }

    public void saveSecretKey(SecretKey secretKey) throws KeySaveFailedException {
        byte[] encoded = secretKey.getEncoded();
        String base64Key = Base64.encodeToString(encoded, Base64.DEFAULT);

        // Checked before any write, so an existing key or even a lone marker blocks the save.
        if (getNumberOfSavedKeys() > 0) {
            throw new KeySaveFailedException("There is already another key saved. Don't overwrite.");
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFS_NAME_KEY, base64Key);
        // The marker's preference name is built from the key object's toString().
        editor.putString(PREFS_KEY_PREFIX + secretKey.toString(), PREFS_VALUE_HAS_BEEN_SAVED);
        // commit() writes synchronously and returns false on failure, which is turned into an
        // exception here.
        if (!editor.commit()) {
            throw new KeySaveFailedException("Failed to save the newly generated key");
        }
    }

    public static class KeySaveFailedException extends Exception {
        /** Constructs a new {@code KeySaveFailedException} with the specified detail message. */
        public KeySaveFailedException(String detailMessage) {
            super(detailMessage);
        }
    }
}
