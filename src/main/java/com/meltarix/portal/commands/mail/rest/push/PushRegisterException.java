/*
 * Checked exception for push registration failures, carrying either a message or a wrapped cause.
 */
package com.meltarix.portal.commands.mail.rest.push;

class PushRegisterException extends java.lang.Exception{

    public PushRegisterException(String message) {
        super(message);
    }

    public PushRegisterException(Throwable cause) {
        super(cause);
    }

}
