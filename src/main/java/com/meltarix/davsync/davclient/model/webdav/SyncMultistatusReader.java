package com.meltarix.davsync.davclient.model.webdav;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * Reads the responses of a sync-collection multistatus, which ends with the new sync token.
 */
public interface SyncMultistatusReader extends MultistatusReader {

    /**
     * The sync token of the multistatus, available once all responses have been read.
     */
    String syncToken() throws IOException, ProtocolException;
}
