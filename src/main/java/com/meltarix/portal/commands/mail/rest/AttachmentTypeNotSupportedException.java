/*
 * A CommandException subtype carrying only a message; the thumbnail command throws it when the
 * server answers with status 415.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.commands.CommandException;

public class AttachmentTypeNotSupportedException extends CommandException {
    public AttachmentTypeNotSupportedException(String message) {
        super(message);
    }
}
