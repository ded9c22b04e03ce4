/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.meltarix.portal.authentication

class SyncMobileContext
