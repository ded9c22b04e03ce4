/*
 * Connects a sync run to a CalDAV server through an OAuth2-authorized HTTP executor. On the first
 * prepare it finds the account's calendar home and mailto user addresses with two rounds of
 * PROPFIND, and saves them in the XML sync state so later runs skip this step. prepare then points
 * the backend at the saved home. directory, changeSet and commit all work through that backend, so
 * prepare must succeed before they are used.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.auth.OAuth2AuthStrategy;
import com.meltarix.davsync.davclient.http.auth.OAuth2CredentialsStore;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.calendarcollection.CalDavCalendarCollection;
import com.meltarix.davsync.syncframework.caldav.calendarcollection.CalDavCalendarCollectionChangeSet;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;
import com.meltarix.davsync.syncservice.utils.PropertyMapped;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dmfs.httpessentials.types.SimpleProduct;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.httpessentials.executors.useragent.Branded;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Distinct;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Next;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;

import timber.log.Timber;

public final class CalDavSource implements SyncSource<CalendarCollection> {

	/**
	 * Sync-state element for the calendar home URI as the server returned it, which may be
	 * relative; when it is absent, prepare runs discovery.
	 */
	public static final ElementDescriptor<URI> CALENDAR_HOME_URI = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "calendar-home"), UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
	/**
	 * Sync-state element for the distinct calendar user addresses, each stored without its mailto:
	 * scheme as a uri child element.
	 */
	public static final ElementDescriptor<List<String>> CALENDAR_USER_ADDRESSES = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "user-addresses"), new ListObjectBuilder<>(ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "uri"), StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT)), SyncAdapter.XML_CONTEXT);
	public final Authorizing requestExecutor;
	public final ParcelableAuthorityConfig authorityConfig;
	/**
	 * Not final: prepare replaces it once the calendar home is known, and until then it is rooted
	 * at "/".
	 */
	public CalDavBackend backend;

	public CalDavSource(Context context, ParcelableAuthorityConfig authorityConfig, Account account) {
		this.authorityConfig = authorityConfig;
		// Requests pass through the OAuth2 authorizer, then the branding layer that adds the
		// product name, then the default executor; credentials come from the account manager entry
		// for this account.
		requestExecutor = new Authorizing(new Branded(new DefaultExecutor(context), new SimpleProduct("caldav-sync")),
				new OAuth2AuthStrategy(new OAuth2CredentialsStore(AccountManager.get(context), account, authorityConfig)));
		backend = new CalDavBackend(requestExecutor, URI.create("/"));
	}

	@Override
	public boolean prepare(Context context, XmlSyncState syncState, Bundle extras, SyncResult result) throws IOException {
		// Discovery runs only while no home is stored; after that, every later sync of this
		// account reuses the stored home.
		if (syncState.get(CALENDAR_HOME_URI) == null) {
			// Each principal href is resolved against the delegate's base URI, then asked for its
			// calendar home set and user address set in one PROPFIND.
			Function<URI, MultistatusReader> homeResolver = (principalHomeUri) -> backend.rawPropfind(authorityConfig.delegate.uri().resolve(principalHomeUri),
					DavProperties.CALENDAR_HOME_SET,
					DavProperties.CALENDAR_USER_ADDRESS_SET);
			// the principal responses are read once, they are iterated twice below
			List principalHomes = new ArrayList<>();
			// The first PROPFIND asks the configured URI for current-user-principal; each
			// principal found causes one more PROPFIND through homeResolver as the loop below
			// pulls items.
			Iterator<?> principalResponses = new Serialized<>(
					new Mapped<>(
							homeResolver,
							new PropertyMapped<>(DavProperties.CURRENT_USER_PRINCIPAL, backend.rawPropfind(authorityConfig.uri(), DavProperties.CURRENT_USER_PRINCIPAL))));
			while (principalResponses.hasNext()) {
				principalHomes.add(principalResponses.next());
			}

			// Only the first principal response that reports a calendar-home-set is used.
			Optional<Set<URI>> home = new Next<>(new PropertyMapped<>(DavProperties.CALENDAR_HOME_SET, principalHomes.iterator()));
			if (!home.isPresent()) {
				Timber.e("Unable to find CalendarHomeSet of given account");
				return false;
			}

			// A home set that is reported but empty fails the same way as a missing one.
			if (!new Next<>(home.value().iterator()).isPresent()) {
				Timber.e("Unable to find CalendarHomeSet of given account");
				return false;
			}

			// If the set holds several homes, only the one its iterator yields first is kept.
			syncState.set(CALENDAR_HOME_URI, new Next<>(home.value().iterator()).value());
			// A lambda Iterable, so each iteration starts a fresh pass over the cached principal
			// responses.
			Iterable<Set<URI>> userAddressSets = () -> new PropertyMapped<>(DavProperties.CALENDAR_USER_ADDRESS_SET, principalHomes.iterator());
			// Address sets of all principals are merged, non-mailto URIs are dropped, and the rest
			// are cut to the text after "mailto:"; an address listed by two principals is kept
			// once.
			Iterable<String> userAddresses = new Distinct<>(
					new org.dmfs.jems.iterable.decorators.Mapped<>(
							URI::getSchemeSpecificPart,
							new Sieved<>(
									(URI address) -> "mailto".equals(address.getScheme()),
									new Joined<>(userAddressSets))));
			List<String> calendarUserAddressSet = new ArrayList<>();
			for (String address : userAddresses) {
				calendarUserAddressSet.add(address);
			}
			syncState.set(CALENDAR_USER_ADDRESSES, calendarUserAddressSet);
			syncState.store();
		}
		// Runs on every call, so the backend targets the home even when discovery was skipped; a
		// relative home such as /cal/ resolves against the delegate base URI.
		backend = new CalDavBackend(requestExecutor, authorityConfig.delegate.uri().resolve(syncState.get(CALENDAR_HOME_URI)));
		return true;
	}

	@Override
	public ChangeSet changeSet(Directory localState, XmlSyncState state) {
		// Ownership of calendars is judged with the addresses that prepare saved.
		return new CalDavCalendarCollectionChangeSet(backend, localState, new CalDavCalendarOwnerEntity(state.get(CALENDAR_USER_ADDRESSES)));
	}

	@Override
	public Directory directory(XmlSyncState state) {
		return new CalDavCalendarCollection(backend);
	}

	@Override
	public void cleanup(XmlSyncState syncState) {
	}

	@Override
	public void commit() {
		// Flushes the backend when the sync run is committed.
		backend.flush();
	}
}
