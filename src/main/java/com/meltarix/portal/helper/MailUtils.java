package com.meltarix.portal.helper;

public final class MailUtils {

    /**
     * Test if the exception is related to lack of local storage space.
     *
     * @param message The message to search to find the right exception root cause.
     * @return {@code true} if related with insufficent storage space, {@code false} otherwise.
     */
    public static boolean isOutOfStorageException(final String message) {
        // The message must not be null. Matching is case-sensitive substring search.
        return message.contains("ENOSPC") || message.contains("SQLiteFullException")
                || message.contains("database or disk is full");
    }

}
