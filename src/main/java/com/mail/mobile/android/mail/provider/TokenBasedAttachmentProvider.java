/*
 * Republishes the portal's token-based attachment provider under this package and adds nothing to
 * it.
 */
package com.mail.mobile.android.mail.provider;

public class TokenBasedAttachmentProvider extends com.meltarix.portal.database.providers.TokenBasedAttachmentProvider {
}
