/*
 * Handles a failed folder sync: it logs the error, posts a full-storage signal on the EventBus and
 * reports one kind of Kotlin null error to the crash manager. The logging and storage check sit
 * inside a try block, so a failure there is only logged, and the cause walk and crash report still
 * run afterwards.
 */
package com.meltarix.portal.core.restmail.sync;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.fasterxml.jackson.module.kotlin.KotlinInvalidNullException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.event.NoSpaceLeftEvent;
import com.meltarix.portal.helper.MailUtils;
import com.meltarix.portal.trackingcrashes.CrashManager;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class MailSyncExceptionHandler {

    public CrashManager crashManager;

    /**
     * Logs the failure, posts NoSpaceLeftEvent for storage-related SQLite errors, and reports the
     * first KotlinInvalidNullException (a missing or null Kotlin parameter) in the cause chain. crashManager must be set before
     * this is called.
     */
    public void handleFolderSyncException(
            String accountUuid, Exception e, String folderServerId, String commandExceptionMessage) {
        Throwable current = e;
        try {
            if (e instanceof CommandException) {
                Timber.e(e, commandExceptionMessage);
            }

            Timber.e(e, "synchronizeMailbox failed");
            // String concatenation turns a null message or cause into the text "null" instead of
            // throwing, so this check works on exceptions without either.
            String exceptionMessageChain = e.getMessage() + e.getCause();
            // SQLiteFullException is a subclass of SQLiteException, so a full-database error whose
            // text fails the storage check can still post the event through the second branch if
            // it carries the transaction message.
            if ((e instanceof SQLiteFullException
                        && MailUtils.isOutOfStorageException(e.getCause() + e.getMessage()))
                    || (e instanceof SQLiteException
                            && exceptionMessageChain.contains(
                                    "cannot commit - no transaction is active (code 1)"))) {
                EventBus.getDefault().post(new NoSpaceLeftEvent());
            }
        } catch (Exception unexpectedErrorException) {
            Timber.e(
                    unexpectedErrorException, "Could not set last checked on folder " + accountUuid + ":" + folderServerId);
        }

        KotlinInvalidNullException missingKotlinParameterException = null;
        // The walk starts at e itself, so e is reported when it is the Kotlin exception; only the
        // first match in the cause chain is reported.
        while (current != null) {
            if (current instanceof KotlinInvalidNullException) {
                missingKotlinParameterException = (KotlinInvalidNullException) current;
                break;
            } else {
                current = current.getCause();
            }
        }

        if (missingKotlinParameterException != null) {
            crashManager.submitHandledCrash(
                    missingKotlinParameterException, missingKotlinParameterException.getMessage(), 1.0f);
        }
    }
}
