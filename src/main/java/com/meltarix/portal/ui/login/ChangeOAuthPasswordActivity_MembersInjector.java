/*
 * Writes a Preferences and an RxCommandExecutor into a ChangeOAuthPasswordActivity's fields
 * through two static setters, each one assignment independent of the other, while the private
 * constructor keeps the class from being instantiated elsewhere.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

/**
 * Sets the injected fields of a ChangeOAuthPasswordActivity.
 */
public final class ChangeOAuthPasswordActivity_MembersInjector {
  private ChangeOAuthPasswordActivity_MembersInjector() {
  }

  public static void injectPreferences(ChangeOAuthPasswordActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRxCommandExecutor(ChangeOAuthPasswordActivity instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }
}
