/*
 * Declares an empty final class with no fields or methods.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

public final class ResponseUriResourceInfo {
}
