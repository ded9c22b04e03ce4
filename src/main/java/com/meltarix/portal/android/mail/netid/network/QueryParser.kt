/*
 * Declares an empty internal class with no members.
 */
package com.meltarix.portal.android.mail.netid.network

internal class QueryParser {}
