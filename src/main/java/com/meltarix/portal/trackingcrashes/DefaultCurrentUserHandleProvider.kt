/*
 * Declares an empty class with no members, constructor parameters, or behavior.
 */
package com.meltarix.portal.trackingcrashes

class DefaultCurrentUserHandleProvider
