package com.meltarix.portal.gradlemoduleadapter

/**
 * Declares no members, like CommandsHelper: the authentication adapter receives it from the graph
 * and turns Firebase messaging on itself.
 */
class FirebaseHelper
