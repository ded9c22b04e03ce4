/*
 * Tracks two int statuses per account, paymail and advertisement, in the private
 * "AndroidMail.Paymail" SharedPreferences file, keyed as prefix, underscore, account UUID. Readers
 * go through computeIfAbsent, so the first read of a key loads it from the file (default
 * STATUS_NONE) and later reads come from the map. The setters write the map first and then persist
 * with apply(), so reads in this process see the new value at once. Values written to that file by
 * other means are not seen once a key is cached.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.mail.account.data.AccountId;
import com.meltarix.portal.android.mail.maildrop.config.PayMailAdapter;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public final class PayMailManager implements PayMailAdapter {

    /**
     * A key with nothing stored reads as STATUS_NONE, so an unknown account counts as neither
     * paymail nor explicitly active.
     */
    private static final int STATUS_NONE = 2;
    private static final int STATUS_DISABLED = 0;
    private static final int STATUS_ACTIVE = 1;

    public final Context context;
    public final Preferences preferences;

    /**
     * Keys are "ad_free_<uuid>" and "paymail_<uuid>" respectively; a default read is cached as
     * well.
     */
    public final ConcurrentHashMap<String, Integer> cachedAdvertisementStatus = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> cachedPayMailStatus = new ConcurrentHashMap<>();

    public PayMailManager(final Context context, final Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Returns true as soon as any account's advertisement status is NONE or DISABLED, and false
     * with no accounts. For example, accounts A=1 and B with nothing stored: B reads 2, so the
     * result is true.
     */
    public boolean isAdFreeCustomer() {
        final Account[] accounts = preferences.getAccounts();
        final String[] accountUUids = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            accountUUids[i] = accounts[i].mUuid;
        }

        for (String accountUuid : accountUUids) {
            // A null UUID yields the key "ad_free_null", since string concatenation prints null as
            // "null".
            final String key = "ad_free" + "_" + accountUuid;
            // The mapping function never returns null because getInt yields a primitive, so the
            // unboxing below is safe from a missing value.
            final Integer status = cachedAdvertisementStatus.computeIfAbsent(key, accountStatusKey -> {
                final SharedPreferences sharedPreferences = context.getSharedPreferences("AndroidMail.Paymail", Context.MODE_PRIVATE);

                return sharedPreferences.getInt(accountStatusKey, STATUS_NONE);
            });
            if (status == STATUS_NONE || status == STATUS_DISABLED) {
                return true;
            }
        }
        return false;
    }

    // Upselling needs a supported app brand (1, 0, 5, 2) and a supported account brand (2, 5, 1)
    public boolean isUpsellingPossible(final Account account) {
        // The app's brand is derived from its package name and compared with the account's brand
        // below.
        final int appBrand = BrandHelper.detectBrand(context.getPackageName());

        // The null check comes first so the account getters that follow never run on null.
        return account != null && (appBrand == 1 ||
                appBrand == 0
                || appBrand == 5
                || appBrand == 2)
                && (account.getBrand() == 2 || account.getBrand() == 5 || account.getBrand() == 1)
                && (account.mUuid == null || getPayMailStatus(account.mUuid) != STATUS_ACTIVE)
                && BrandHelper.isAppBrandMatchingBrand(account.getBrand(), appBrand);
    }

    /**
     * True when at least one account with a UUID has paymail status ACTIVE; no accounts or only
     * null UUIDs give false.
     */
    public boolean isPayMailCustomer() {
        final Account[] accounts = preferences.getAccounts();
        final String[] accountUUids = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            accountUUids[i] = accounts[i].mUuid;
        }

        for (final String accountUuid : accountUUids) {
            if (accountUuid != null && getPayMailStatus(accountUuid) == STATUS_ACTIVE) {
                return true;
            }
        }
        return false;
    }

    // the status is stored under a key built from the account uuid
    public void setPayMailStatus(final int status, final String accountUuid) {
        Timber.d("setPayMailStatus(" + accountUuid + ", " + status + ")");

        final String key = "paymail" + "_" + accountUuid;
        // The cache is updated before the file so getPayMailStatus returns the new value even
        // before apply() has written to disk.
        cachedPayMailStatus.put(key, status);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AndroidMail.Paymail", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, status);
            // apply() commits in memory and writes to disk in the background, without reporting
            // failure.
            editor.apply();
        }
    }

    /**
     * Stores the account's advertisement status under the key that isAdFreeCustomer reads, and
     * updates its cache at once.
     */
    public void setAdvertisementStatus(final int status, final String accountUuid) {
        Timber.d("setAdvertisementStatus(" + accountUuid + ", " + status + ")");

        final String key = "ad_free" + "_" + accountUuid;
        // As with paymail, the cache goes first so isAdFreeCustomer sees the change at once.
        cachedAdvertisementStatus.put(key, status);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AndroidMail.Paymail", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, status);
            editor.apply();
        }
    }

    /**
     * The first call for "u1" with nothing stored returns 2 and caches it under "paymail_u1";
     * later calls return the map entry without touching the file.
     */
    public int getPayMailStatus(final String accountUuid) {
        final String key = "paymail" + "_" + accountUuid;
        final Integer status = cachedPayMailStatus.computeIfAbsent(key, accountStatusKey -> {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("AndroidMail.Paymail", Context.MODE_PRIVATE);
            return sharedPreferences.getInt(accountStatusKey, STATUS_NONE);
        });

        return status;
    }

    @Override
    public boolean isPayMailAccount(final String accountUuid) {
        return accountUuid != null && getPayMailStatus(accountUuid) == STATUS_ACTIVE;
    }

    public boolean isPayMailAccount(final AccountId accountId) {
        // Goes through the stored account so an unknown id yields false instead of a cache entry
        // for it.
        final Account account = preferences.getAccount(accountId.getUuid());
        return account != null && getPayMailStatus(account.mUuid) == STATUS_ACTIVE;
    }
}
