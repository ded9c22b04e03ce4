/*
 * An empty class with no members; its instances carry no data.
 */
package com.meltarix.portal.android.mail.tracking2.dsl

class AnalyticsEventTransformer
