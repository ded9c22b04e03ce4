/*
 * Declares REPORT and PROPFIND as safe HTTP methods for WebDAV query requests.
 */
package com.meltarix.davsync.davclient;

import org.dmfs.httpessentials.methods.SafeMethod;

/**
 * WebDAV method definitions.
 */
public final class DavMethods {

   public static final SafeMethod REPORT = new SafeMethod("REPORT", true);
   public static final SafeMethod PROPFIND = new SafeMethod("PROPFIND", true);
}
