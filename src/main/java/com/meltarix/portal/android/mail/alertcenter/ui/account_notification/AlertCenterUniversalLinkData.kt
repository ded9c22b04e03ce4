/*
 * Bundles a universal link destination, typed by its origin data, with an alert card as one value.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.universal.link.UniversalLinkDestination

class AlertCenterUniversalLinkData<T>(val destination: UniversalLinkDestination<T>, val alertItemCard: AlertItemCard)
