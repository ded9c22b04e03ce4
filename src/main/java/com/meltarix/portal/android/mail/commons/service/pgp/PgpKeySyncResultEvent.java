/*
 * Holds the result of a PGP key sync: a message code and an action code, both fixed at
 * construction, and a feedbackRequested flag that is true by default and can be changed later.
 */
package com.meltarix.portal.android.mail.commons.service.pgp;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PgpKeySyncResultEvent {
    /**
     * Both of these constants are -1. Which one is meant depends on whether the value came from
     * getMessage or getAction.
     */
    public static final int NO_MESSAGE = -1;
    public static final int NO_ACTION = -1;
    public static final int WRONG_PASSWORD_AND_RESTART_SYNC = 1;
    public static final int WRONG_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY = 2;
    public static final int NO_PASSWORD_AND_RESTART_SYNC = 3;
    public static final int NO_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY = 4;
    public static final int FINISHED = 5;
    private final int message;
    private final int action;

    private boolean feedbackRequested = true;

    public PgpKeySyncResultEvent(int message, @Action int action) {
        this.message = message;
        this.action = action;
    }

    public int getMessage() {
        return message;
    }

    public int getAction() {
        return action;
    }

    public boolean isFeedbackRequested() {
        return feedbackRequested;
    }

    public void setFeedbackRequested(boolean feedbackRequested) {
        this.feedbackRequested = feedbackRequested;
    }

    /**
     * With SOURCE retention, only compile-time tools check this set. At run time the constructor
     * accepts any int, and message has no such set at all.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_ACTION, WRONG_PASSWORD_AND_RESTART_SYNC, WRONG_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY,
            NO_PASSWORD_AND_RESTART_SYNC, NO_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY,
            FINISHED})
    public @interface Action {
    }
}
