/*
 * Android bound service for CalDAV sync: each bind builds a SyncAdapter that pairs a local
 * calendar-provider source with a remote CalDAV source, and returns the adapter's binder.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncAdapter;

public final class CalDavSyncService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new SyncAdapter(
				this,
				(context, provider, authorityConfig, account) -> new CalendarContractSource(account, context.getContentResolver().acquireContentProviderClient(authorityConfig.delegate.authority())),
				(context, provider, authorityConfig, account) -> new CalDavSource(context, authorityConfig, account)).getSyncAdapterBinder();
	}
}
