/*
 * Defines shared header types for WebDAV requests and responses: each constant pairs a header name
 * with a converter that parses and formats its value, so callers read or set Depth, ETag and the
 * conditional headers through one typed constant rather than raw strings.
 */
package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.http.headers.DepthHeaderConverter;
import com.meltarix.davsync.davclient.http.headers.PlainStringHeaderConverter;

import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;

/**
 * WebDAV header definitions.
 */
public final class DavHeaders {

   public static final BasicSingletonHeaderType DEPTH =
      new BasicSingletonHeaderType<>("Depth", new DepthHeaderConverter());

   public static final BasicSingletonHeaderType<String> ETAG =
      new BasicSingletonHeaderType<>("ETag", new PlainStringHeaderConverter());

   /**
    * If-None-Match and If-Match use the same plain string converter as ETag, so an ETag value read
    * from a response can be sent back unchanged.
    */
   public static final BasicSingletonHeaderType<String> IF_NONE_MATCH =
      new BasicSingletonHeaderType<>("If-None-Match", new PlainStringHeaderConverter());

   public static final BasicSingletonHeaderType<String> IF_MATCH =
      new BasicSingletonHeaderType<>("If-Match", new PlainStringHeaderConverter());
}
