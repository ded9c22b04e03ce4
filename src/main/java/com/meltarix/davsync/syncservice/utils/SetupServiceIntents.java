package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;

/**
 * An {@link Iterable} over all available sync setup service intents for the given authorities.
 *
 * <p>You can use this to scan for existing setup services to create corresponding sync adapters.
 */
public final class SetupServiceIntents implements Iterable<Intent> {

    /**
     * Holds the application context, never the one passed in, so a long-lived instance keeps no
     * caller context alive.
     */
    public final Context context;
    public final String accountType;
    public final Iterable<String> authorities;


    /**
     * Create a new {@link SetupServiceIntents} for the given authorities and a given {@code accountType}.
     *
     * @param context     A {@link Context} to get the {@link android.content.pm.PackageManager} and find resolving intents. The
     *                    application context is used.
     * @param accountType The custom account type.
     * @param authorities The app authorities to search for setup services.
     */
    public SetupServiceIntents(Context context, String accountType,
            List<String> authorities) {
        this.context = context.getApplicationContext();
        this.accountType = accountType;
        this.authorities = authorities;
    }


    /**
     * Each call resolves every authority again, lazily as the iterator advances. Authorities with
     * no resolving service yield no element, so the result may be shorter than the authority list,
     * or empty.
     */
    @Override
    public Iterator<Intent> iterator() {
        // get a set of resolving services for the mapper
        return new PresentValues<>(
                new Mapped<>(new Function<String, Optional<Intent>>() {
                                 @Override
                                 public Optional<Intent> value(String authority) {
                                     // create the base intent
                                     final String category = "com.meltarix.category.account." + accountType;
                                     // One intent per authority, matched on action, account-type
                                     // category and the authority as a content URI with a fixed
                                     // MIME type.
                                     final Intent intent = new Intent("com.meltarix.action.SYNC_SETUP")
                                             .addCategory(category)
                                             .setDataAndType(
                                                     Uri.parse("content://" + authority),
                                                     "vnd.com.meltarix/vnd.authority");

                                     // now resolve the service
                                     return new org.dmfs.jems.optional.decorators.Mapped<>(new Function<ResolveInfo, Intent>() {
                                         // Runs only when a service resolved. A null ResolveInfo
                                         // becomes absent and the authority is dropped.
                                         @Override
                                         public Intent value(ResolveInfo resolveInfo) {
                                             // The package comes from the application context and
                                             // only the class name from the resolved service.
                                             ComponentName componentName = new ComponentName(context, resolveInfo.serviceInfo.name);
                                             // Sets the component on the same intent that was
                                             // resolved and returns it.
                                             return intent.setComponent(componentName);
                                         }
                                     }, new NullSafe<>(context.getPackageManager().resolveService(intent, 0)));
                                 }
                             },

                        // map all authorities to a resolving intent
                        authorities.iterator()
                )
        );
    }
}
