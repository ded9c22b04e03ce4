/*
 * Wraps a list of permissions, which is empty when none is given.
 */
package com.meltarix.portal.permissions.api.model

data class Permissions(val content: List<Permission> = ArrayList())
