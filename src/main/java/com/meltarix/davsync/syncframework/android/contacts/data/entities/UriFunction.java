/*
 * Parses strings into java.net.URI for column readers, and also serves as an RxJava error consumer
 * that passes every throwable to CrashInfo.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import io.reactivex.functions.Consumer;

import java.net.URI;

import org.dmfs.jems.function.Function;

public final class UriFunction implements Function<String, URI>, Consumer<Throwable> {

    @Override public URI value(String uri) {
        return URI.create(uri);
    }

    @Override public void accept(Throwable throwable) {
        CrashInfo.submitHandledCrash(throwable);
    }
}
