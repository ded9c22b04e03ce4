/*
 * Function object that reads magazineUri from a PacExposer and returns it unchanged.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

internal class MagazineUriLookup : Function1<PacExposer, Any?> {
  override fun invoke(exposer: PacExposer): Any? {
    return exposer.magazineUri
  }
}
