package com.meltarix.portal.android.lib;

/**
 * The cause form gives status 0 with the caller's reason, and the cause-and-message form gives
 * status 2 with reason -1; the others take the status first.
 */
public class LoginException extends Exception {
  public final byte status;
  
  public final int reason;
  
  public LoginException(int reason, Exception exception) {
    super(exception);
    this.status = 0;
    this.reason = reason;
  }
  
  public LoginException(int status) {
    this(status, -1);
  }

  public LoginException(int status, int reason) {
    this.status = (byte) status;
    this.reason = reason;
  }

  public LoginException(int status, String message) {
    super(message);
    this.status = (byte) status;
    this.reason = -1;
  }

  public LoginException(Exception exception, String message) {
    super(message, exception);
    this.status = 2;
    this.reason = -1;
  }
}
