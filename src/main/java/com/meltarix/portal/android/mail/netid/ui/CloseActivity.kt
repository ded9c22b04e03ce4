/*
 * A NetIdSideEffect with no data; being an object, all uses share one instance.
 */
package com.meltarix.portal.android.mail.netid.ui

internal object CloseActivity : NetIdSideEffect()
