package com.meltarix.portal.android.lib;

/**
 * The two constructors set fixed pairs: the cause-only form gives status 0 with the caller's
 * reason, and the message form gives status 2 with reason -1.
 */
public class LoginException extends Exception {
  public final byte status;
  
  public final int reason;
  
  public LoginException(int reason, Exception exception) {
    super(exception);
    this.status = 0;
    this.reason = reason;
  }
  
  public LoginException(Exception exception, String message) {
    super(message, exception);
    this.status = 2;
    this.reason = -1;
  }
}
