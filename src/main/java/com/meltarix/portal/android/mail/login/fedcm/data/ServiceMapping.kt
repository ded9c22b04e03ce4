/*
 * Holds the brand-keyed jump and service URL tables that FedCMSharedLoginJump looks up.
 */
package com.meltarix.portal.android.mail.login.fedcm.data

import java.util.LinkedHashMap

class ServiceMapping(val jumpUrlMap: LinkedHashMap<*, String>, val serviceUrlMap: LinkedHashMap<*, String>)
