/*
 * Immutable event holding the user name and error code of a forced logout.
 */
package com.meltarix.portal.android.lib.event;

public final class ForceLogoutEvent {
    public final String userName;
    public final int errorCode;

    public ForceLogoutEvent(String userName, int errorCode) {
        this.userName = userName;
        this.errorCode = errorCode;
    }
}
