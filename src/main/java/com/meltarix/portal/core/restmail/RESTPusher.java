/*
 * Registers and unregisters one account with the REST push server, using RESTPushRegistrar's
 * stored flag to skip repeat registrations. start sends a RegisterPushCommand when a push token
 * exists and the account is unregistered or its registration has expired, or whenever forced; stop
 * always sends the unregister command and clears the flag. Both methods lock on the instance, so a
 * start and a stop on the same pusher cannot interleave.
 */
package com.meltarix.portal.core.restmail;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;

import timber.log.Timber;

public final class RESTPusher {

    public final Account account;

    public final RESTPushRegistrar restPushRegistrar = new RESTPushRegistrar();

    public RESTPusher(Account account) {
        this.account = account;
    }

    public synchronized void start(boolean forceRegister) {
        if ((!TextUtils.isEmpty(this.restPushRegistrar.firebasePushPreferences.getPushToken())
                && !this.restPushRegistrar.isRegisteredForPush(this.account)) || forceRegister) {
            Timber.d("Registering for REST push: %s", account.getEmail());
            try {
                final Account account = this.account;

                RegisterPushCommand command = new RegisterPushCommand(account);
                boolean worked = command.doCommand();
                // Only a true result stores the flag; a false result or an exception leaves it as
                // it was, so the next start tries again.
                if (worked) {
                    this.restPushRegistrar.setRegisteredForPush(account, true);
                }
            } catch (Exception e) {
                Timber.e(e, "Exception during registration on push server");
            }
        } else {
            Timber.d("Skipping registration for REST push: %s", account.getEmail());
        }
    }

    /**
     * Synchronized per instance. Unregisters the push receiver on the server; the account is
     * marked unregistered even when that fails, so the next start registers again.
     */
    public synchronized void stop() {
        Timber.d("Unregistering from REST push: %s", account.getEmail());
        try {
            new UnRegisterPushCommand(account).doCommand();
        } catch (Exception e) {
            Timber.e(e, "Exception during unregistration on push server");
        }
        this.restPushRegistrar.setRegisteredForPush(account, false);
    }
}
