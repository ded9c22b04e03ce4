/*
 * Declares an empty class with no members or behavior.
 */
package com.meltarix.portal.iap

class EntryPointProvider
