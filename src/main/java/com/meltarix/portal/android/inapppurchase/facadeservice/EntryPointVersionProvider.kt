package com.meltarix.portal.android.inapppurchase.facadeservice

/**
 * Endpoint version provider.
 */
class EntryPointVersionProvider
