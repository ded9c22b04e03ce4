/*
 * Keeps per-account push registration state in a private SharedPreferences file and starts
 * cloud-messaging registration in the background. Each account has two keys, each made of its uuid
 * plus a suffix: a registered flag and an expiry time. setRegisteredForPush sets that expiry one
 * day ahead, and isRegisteredForPush reports false once it has passed, until the flag is written
 * again. registerCloudMessaging reads the stored push token off the calling thread. When a token
 * exists, it queues RestartPushWorker and registers every module with that token. cleanAccountData
 * removes every key that begins with the account's uuid.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.contracts.AccountCleaningData;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.RestartPushWorker;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public final class RESTPushRegistrar implements AccountDataHolder {

    /**
     * Both suffixes are appended to account.mUuid. cleanAccountData finds keys by that uuid
     * prefix, so any new per-account key must keep the uuid at its start.
     */
    private static final String PROPERTY_SUFFIX_REGISTERED_FOR_PUSH = "_PROPERTY_SUFFIX_REGISTERED_FOR_PUSH";
    private static final String PROPERTY_SUFFIX_EXPIRATION_TIME = "_PROPERTY_SUFFIX_EXPIRATION_TIME";
    private static final String SHARED_PREFERENCES_NAME = "RESTPushRegistrarPrefs";

    public final Context context;
    /**
     * RESTPusher reads the token through this instance, while registerCloudMessaging creates its
     * own FirebasePushPreferences instead.
     */
    public final FirebasePushPreferences firebasePushPreferences = new FirebasePushPreferences();
    public final PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    /**
     * The application component is cast to the live implementation, so any other component type
     * makes this constructor throw ClassCastException.
     */
    public RESTPushRegistrar() {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl appComponent =
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        this.context = appComponent.provideApplicationContextProvider.get();
        this.playStoreAvailabilityHelper = appComponent.playStoreAvailabilityHelper();
    }

    public boolean isRegisteredForPush(Account account) {
        SharedPreferences prefs =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean isRegistered =
                prefs.getBoolean(account.mUuid + PROPERTY_SUFFIX_REGISTERED_FOR_PUSH, false);

        if (isRegistered) {
            // A missing expiry defaults to -1, which is always before now, so a flag saved without
            // an expiry counts as unregistered. Example: registered at time T, stored expiry T +
            // 86400000; a check at T + 86400001 returns false.
            long expirationTimeMillis =
                    prefs.getLong(account.mUuid + PROPERTY_SUFFIX_EXPIRATION_TIME, -1L);
            long now = System.currentTimeMillis();
            if (expirationTimeMillis < now) {
                return false;
            }
        }
        return isRegistered;
    }

    public void setRegisteredForPush(Account account, boolean registered) {
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // The expiry is written even when registered is false; isRegisteredForPush never reads it
        // then, because the false flag is checked first.
        prefs.putBoolean(account.mUuid + PROPERTY_SUFFIX_REGISTERED_FOR_PUSH, registered);
        // the registration is valid for one day
        long properUntil = System.currentTimeMillis() + 86400000L;
        Timber.d("Setting push registered until: %s",
                new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date(properUntil)));
        prefs.putLong(account.mUuid + PROPERTY_SUFFIX_EXPIRATION_TIME, properUntil);
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // an isRegisteredForPush call right after already sees the new values.
        prefs.apply();
    }

    public void registerCloudMessaging(final boolean forceRegistration) {
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
            Completable completable = Completable.fromAction(new Action() {
                @Override
                public void run() {
                    FirebasePushPreferences firebasePushPreferences = new FirebasePushPreferences();
                    String token = firebasePushPreferences.getPushToken();

                    // forceRegistration is only passed through to the worker; it does not bypass
                    // this empty-token check, so with no token nothing happens.
                    if (!StringUtils.isEmpty(token)) {
                        RestartPushWorker.Enqueuer enqueuer = new RestartPushWorker.Enqueuer(context);
                        enqueuer.enqueue(forceRegistration);

                        DaggerLiveApplicationComponent.LiveApplicationComponentImpl appComponent =
                                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
                        Timber.d("Start registering push for modules");
                        appComponent.getMailApplication().getModulesManager().registerAllModulesForPush(token);
                    }
                }
            });
            completable.subscribeOn(Schedulers.io())
                    .subscribe(
                            new Action() {
                                @Override
                                public void run() {
                                    // Nothing to perform
                                }
                            }, new Consumer<Throwable>() {
                                // Supplying an error consumer keeps failures from reaching
                                // RxJava's global error handler; they are dropped here without
                                // logging.
                                @Override
                                public void accept(Throwable throwable) {
                                    // Errors are ignored
                                }
                            }
                    );
        }
    }

    @Override
    public void cleanAccountData(Context context, AccountCleaningData cleaningData) {
        SharedPreferences prefs =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // The prefix match removes both the flag and the expiry key of the account, using the
        // context passed in rather than the field.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(cleaningData.getAccountUuid())) {
                edit.remove(entry.getKey());
            }
        }
        edit.apply();
    }
}
